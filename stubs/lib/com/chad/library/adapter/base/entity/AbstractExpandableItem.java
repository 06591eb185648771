// Stand-in for the BRVAH 2.x expandable item base (not served by any registry): the member this app overrides.
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
