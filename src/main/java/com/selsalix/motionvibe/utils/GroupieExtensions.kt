/*
 * Looks up a GroupieAdapter's items by their reified type: the first item of type T, optionally
 * also matching a predicate, or null.
 */
package com.selsalix.motionvibe.utils

import com.xwray.groupie.GroupieAdapter

inline fun <reified T> GroupieAdapter.find(): T? =
    (0 until itemCount)
        .firstOrNull { getItem(it) is T }
        ?.let { getItem(it) as T }


inline fun <reified T> GroupieAdapter.find(noinline predicate: (T) -> Boolean): T? =
    (0 until itemCount)
        .firstOrNull { predicate.let { p -> getItem(it) is T && p(getItem(it) as T) } }
        ?.let {
            getItem(it) as T
        }
