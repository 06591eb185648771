// Stand-in for the PickerView 4.1.x item interface (not served by any registry): an item's text in the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
