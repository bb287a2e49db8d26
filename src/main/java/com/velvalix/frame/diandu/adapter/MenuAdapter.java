/*
 * Shows menu entries as rows, and each row's name label appears only when its entry asks for it.
 */
package com.velvalix.frame.diandu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.ClickMenuItem;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter{
    private List<ClickMenuItem> menuItems;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the row gets the list's layout
        // params without being added twice.
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_read_heder,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            ClickMenuItem item = menuItems.get(position);


            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            // Hidden names use GONE, so the label takes up no space in the row.
            if(item.isShowName()){
                menuViewHolder.nameText.setVisibility(View.VISIBLE);
                menuViewHolder.nameText.setText(item.getItemName());
            }else{
                menuViewHolder.nameText.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // A failed bind is printed, and the row keeps whatever its previous binding left.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return menuItems ==null?0: menuItems.size();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public MenuViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            ImageView iconImage = itemView.findViewById(R.id.iv_icon);

        }
    }
}
