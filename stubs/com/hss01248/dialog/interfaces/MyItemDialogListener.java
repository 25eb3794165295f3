// Stand-in for the hss01248 DialogUtil library's MyItemDialogListener (not served by any registry
// here): the callback of StyledDialog's item dialogs.
package com.hss01248.dialog.interfaces;

public interface MyItemDialogListener {
    /**
     * The tapped item's text and its position in the list given to the dialog.
     */
    void onItemClick(CharSequence text, int position);
}
