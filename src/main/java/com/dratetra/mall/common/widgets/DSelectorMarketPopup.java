/*
 * Drop-down single-choice list shown in a PopupWindow under an anchor. The setters store the
 * colour and the checked row, build creates the list and the window from them, and showing dims
 * the activity window to half opacity until the popup is dismissed. build must run before
 * popOutShadow or dismissPopup, which use the window it creates, while the listener may be set
 * before or after build.
 */
package com.dratetra.mall.common.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class DSelectorMarketPopup {
    private final Activity activity;
    private final ArrayList<String> items;
    private int gradualColor;
    private int selection;
    private PopupWindow popupWindow;
    private SelectorClickListener selectorListener;

    public DSelectorMarketPopup(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    public DSelectorMarketPopup setGradual_color(int color) {
        gradualColor = color;
        return this;
    }

    public DSelectorMarketPopup setSeletion(int index) {
        selection = index;
        return this;
    }

    public DSelectorMarketPopup build() {
        ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        // selection is a 0-based row, unlike the 1-based positions sent to the listener.
        listView.setItemChecked(selection, true);
        // Positions reach the listener 1-based: the first row is 1.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener field is read at click time, so one set after build still receives
            // clicks; the text comes from the 0-based position.
            if (selectorListener != null) {
                selectorListener.onSelectorClick(position + 1, items.get(position));
            }
        });
        // Focusable true lets the popup take touches and the back key, and outside touches dismiss
        // it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(gradualColor));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        return this;
    }

    public void setSelectorListener(SelectorClickListener listener) {
        selectorListener = listener;
    }

    public void popOutShadow(View anchor) {
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface SelectorClickListener {
        void onSelectorClick(int position, String text);
    }
}
