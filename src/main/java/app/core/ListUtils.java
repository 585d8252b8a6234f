/*
 * Returns true for a null list or a list with no elements, and false otherwise.
 */
package app.core;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List list){
        boolean isEmpty = true;
        if (list == null){
            return true;
        }
        if (list.size() != 0){
            isEmpty = false;
        }
        return isEmpty;
    }
}
