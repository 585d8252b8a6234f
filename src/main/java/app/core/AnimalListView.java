/*
 * Lets a list view refresh one animal entry by position and supply its FilterItem list.
 */
package app.core;

import java.util.List;

public interface AnimalListView {
    void updateAnimal(int position);

    List<FilterItem> getAnimalItemList();
}
