/*
 * isNotEmpty is true only for a non-null collection with at least one element.
 */
package com.common.helper.util;

import java.util.Collection;

/** 集合判空 */
public class ListUtils {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
