// Stand-in for Fabric's Kit, written for this project: only a base type for the kits passed to Fabric.with; it has no life cycle.
package io.fabric.sdk.android;

public abstract class Kit {
}
