// Stand-in for Android-PickerView 4.x's wheel module (com.contrarywind), not served by any registry here:
// an item that gives the picker its own text to show (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
