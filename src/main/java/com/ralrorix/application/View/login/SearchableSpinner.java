/*
 * Wraps the standard spinner so that a tap opens a dialog with a search box above a list, in place
 * of the usual dropdown. Each tap copies the adapter's current items into a snapshot, and a second
 * adapter shows the part of that snapshot that matches the typed text. Picking a row maps it back
 * to its index in the snapshot and selects that index on the spinner. setAdapter and setSelection
 * both refresh selectedItem, so it follows every selection made through them.
 */
package com.ralrorix.application.View.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a list with a search box: typing narrows the list to the items that
 * contain the text, and a tap on one selects it. selectedItem is the text of the selected item.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public String selectedItem;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // Holds the string form of whatever the new adapter puts in the selected slot, or null
        // when nothing is selected, such as with an empty adapter.
        selectedItem = getSelectedItem() == null ? null : getSelectedItem().toString();
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        selectedItem = getSelectedItem() == null ? null : getSelectedItem().toString();
    }

    @Override
    public boolean performClick() {
        final SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return super.performClick();
        }
        // The snapshot is rebuilt on every tap, so changes to the adapter between taps show up the
        // next time the dialog opens.
        final List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        // The filtered adapter gets its own copy of the list, because shown.clear() below empties
        // its backing list and must not empty the snapshot.
        final ArrayAdapter<Object> shown = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(items));
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(content)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                }).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or all-blank query becomes "", and every item contains "", so clearing
                // the box brings back the full list.
                String key = s.toString().trim().toLowerCase();
                shown.clear();
                for (Object item : items) {
                    if (String.valueOf(item).toLowerCase().contains(key)) {
                        shown.add(item);
                    }
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The filtered position is mapped back through indexOf on the snapshot. With two
                // equal items this picks the first one.
                setSelection(items.indexOf(shown.getItem(position)));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Returning true without calling super means the default dropdown never opens while an
        // adapter is set.
        return true;
    }
}
