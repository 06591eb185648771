/*
 * Root header item for an expandable list in the adapter library: it holds VegetableOneTitle
 * children through the library's expandable base class, and it always reports level 0 and item
 * type 0.
 */
package com.lanrario.fosionfresh.home.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 标题root的class
 */

public class VegetableExtendsOutBean extends AbstractExpandableItem<VegetableOneTitle>
        implements MultiItemEntity {

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
