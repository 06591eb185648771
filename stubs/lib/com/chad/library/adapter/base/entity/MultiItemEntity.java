// Stand-in for the BRVAH 2.x multi-type item interface (not served by any registry).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
