/*
 * Shows a list of Address objects in a two-line item layout. Count and items come from the
 * adapter's own addresses list rather than from ArrayAdapter's storage. getView lets the
 * superclass produce the row, then overwrites both text lines from the Address at that position.
 */
package com.solvito.eliquidrecipes.ui.places.add.address;

import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvito.eliquidrecipes.R;

import java.util.List;

public class AddressAdapter extends ArrayAdapter {

    /**
     * The caller's list itself is held, so later changes to it show through getCount and getView.
     */
    private List<Address> addresses;

    public AddressAdapter(final Context context, final List<Address> addresses) {
        super(context, R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(final int position) {
        return getAddress(position);
    }

    public Address getAddress(final int position) {
        return addresses.get(position);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The superclass builds or reuses the row from the layout given in the constructor;
        // whatever it put in text1 is replaced below.
        final View listItem = super.getView(position, convertView, parent);
        final Address address = getAddress(position);

        final TextView title = listItem.findViewById(android.R.id.text1);
        final TextView description = listItem.findViewById(android.R.id.text2);

        title.setText(address.getAddressLine(0));
        description.setText(new StringBuilder()
            .append(address.getMaxAddressLineIndex() > 0
                ? address.getAddressLine(1) : "")
            .append(address.getMaxAddressLineIndex() > 1
                ? ", " + address.getAddressLine(2) : "")
            .toString()
        );

        return listItem;
    }
}
