/*
 * Binds a list of Image entries to grid cells inflated from item_preview. Each cell shows the
 * picture, read from the app's assets, and the entry's name. Taps go through the listener given to
 * the constructor, with the tapped cell's adapter position. The static loadImage is also used by
 * ImageActivity for its full-screen picture.
 */
package com.caldedor.allah.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedor.allah.R;
import com.caldedor.allah.model.Image;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Image> images;
    /**
     * Passed on to every ViewHolder, so all cells report taps to this one listener.
     */
    private ViewHolder.OnItemClickListener listener;

    public PreviewAdapter(Context context, ArrayList<Image> images, ViewHolder.OnItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The picture is decoded on each bind, on the calling thread, with no caching between
        // binds.
        loadImage(holder.image, images.get(position).getPath());
        holder.name.setText(images.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Read from the list the adapter was given, so it reflects that list's current size.
        return images.size();
    }

    // Shows a "file:///android_asset/..." picture, read from the app's assets, in the view.
    public static void loadImage(ImageView imageView, String path) {
        try (InputStream in = imageView.getContext().getAssets().open(path.substring("file:///android_asset/".length()))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public interface OnItemClickListener {
            void onClick(View v, int position);
        }

        ImageView image;
        TextView name;

        public ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // removed or awaiting layout, and the listener gets that value as is.
                    listener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
