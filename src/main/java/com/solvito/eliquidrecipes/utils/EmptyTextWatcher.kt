/*
 * Gives TextWatcher subclasses empty before and after callbacks, so they only have to implement
 * onTextChanged.
 */
package com.solvito.eliquidrecipes.utils

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}
