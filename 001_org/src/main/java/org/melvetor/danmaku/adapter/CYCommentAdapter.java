/*
 * Binds each comment to a built-in two-line row: the author and time go on the first line and the
 * text on the second. A tap on a row hands its position back to the owning fragment.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sohu.cyan.android.sdk.entity.Comment;

import org.melvetor.danmaku.player.PortraitCommentFragment;

import java.util.Date;
import java.util.List;

/**
 * The channel's comments in the portrait comment tab: who, when and what; a tap on a row replies
 * to that comment (PortraitCommentFragment.commentToUser).
 */
public class CYCommentAdapter extends ArrayAdapter<Comment> {
    private final PortraitCommentFragment fragment;

    public CYCommentAdapter(Context context, List<Comment> comments, PortraitCommentFragment fragment) {
        // The base adapter is given text1, so super.getView first fills it with the item's
        // toString; getView then overwrites it.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, comments);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // super.getView reuses convertView when it can, so every field set below must be set again
        // on each bind.
        View view = super.getView(position, convertView, parent);
        Comment comment = getItem(position);
        // A comment without a passport is shown with an empty author name.
        String name = comment.passport != null ? comment.passport.nickname : "";
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                name + "  " + DateFormat.format("MM-dd HH:mm", new Date(comment.create_time)));
        ((TextView) view.findViewById(android.R.id.text2)).setText(comment.content);
        // The listener is replaced on every bind, so a recycled row always reports its current
        // position and never a stale one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.commentToUser(position);
            }
        });
        return view;
    }
}
