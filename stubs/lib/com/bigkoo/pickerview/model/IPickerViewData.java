// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here:
// an item that gives the picker its own text to show (other items show their toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
