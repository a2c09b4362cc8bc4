package com.solvito.eliquidrecipes.base.network

/**
 * Network fragment base under its fragment name; the behaviour is BaseNetworkActivity's.
 */
abstract class BaseNetworkFragment : BaseNetworkActivity()
