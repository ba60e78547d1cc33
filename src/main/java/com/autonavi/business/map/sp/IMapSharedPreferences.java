/*
 * Supplies a named SharedPreferences store; its single method lets a lambda implement it.
 */
package com.autonavi.business.map.sp;

import android.content.SharedPreferences;

public interface IMapSharedPreferences {
    SharedPreferences getSharedPreferences(String name);
}
