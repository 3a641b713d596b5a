/*
 * Open Fragment base class whose onCreate only calls the superclass.
 */
package com.gt.vestatexpo.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

open class BaseFragment  : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
