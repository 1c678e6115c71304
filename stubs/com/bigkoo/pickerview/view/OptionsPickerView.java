// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): the members
// the app calls, as a plain dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * A two-level options picker: a dialog with a title bar (cancel, title, submit) over two lists;
 * picking in the first list fills the second with that item's options. Submit hands both picked
 * positions to the builder's listener; cancel calls the cancel listener. Either closes the dialog.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    /**
     * The two levels are ListViews picked by tapping, where Android-PickerView shows scrolling
     * wheels; the library's linked picker also takes a third level, which this stub lacks.
     */
    private final ListView list1;
    private final ListView list2;
    private List<List<T>> options2Items = Collections.emptyList();
    private int option1;
    private int option2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        dialog = new Dialog(builder.context);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.bgColor != null) {
            root.setBackgroundColor(builder.bgColor);
        }

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.titleBgColor != null) {
            titleBar.setBackgroundColor(builder.titleBgColor);
        }
        Button cancel = new Button(builder.context);
        cancel.setText(builder.cancelText != null ? builder.cancelText : "Cancel");
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        if (builder.titleColor != null) {
            title.setTextColor(builder.titleColor);
        }
        Button submit = new Button(builder.context);
        submit.setText(builder.submitText != null ? builder.submitText : "OK");
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                // The third position is always passed as 0 here, because the stub has no third
                // level.
                options.optionsSelectListener.onOptionsSelect(option1, option2, 0, v);
            }
            dismiss();
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout lists = new LinearLayout(builder.context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        list1 = newList();
        list2 = newList();
        lists.addView(list1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        list1.setOnItemClickListener((parent, view, position, id) -> {
            option1 = position;
            option2 = 0;
            showOptions2();
        });
        list2.setOnItemClickListener((parent, view, position, id) -> option2 = position);

        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(lists, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private ListView newList() {
        ListView list = new ListView(options.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (options.dividerColor != null) {
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
        }
        return list;
    }

    private ArrayAdapter<T> newAdapter(List<T> items) {
        return new ArrayAdapter<T>(options.context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ListView list = (ListView) parent;
                Integer color = list.isItemChecked(position) ? options.textColorCenter : options.textColorOut;
                if (color != null && view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                }
                return view;
            }
        };
    }

    private void showOptions2() {
        List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : Collections.<T>emptyList();
        list2.setAdapter(newAdapter(items));
        if (!items.isEmpty()) {
            list2.setItemChecked(0, true);
        }
    }

    /** Sets the first level and, for each of its items, the second level; the first of each is picked. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items != null ? options2Items : Collections.<List<T>>emptyList();
        option1 = 0;
        option2 = 0;
        list1.setAdapter(newAdapter(options1Items));
        if (!options1Items.isEmpty()) {
            list1.setItemChecked(0, true);
        }
        showOptions2();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
