/*
 * Shows collected books in a list adapter. Each row has a rounded cover, the book name, the grade
 * with its subject, and a count line, and a tap opens the collected-video screen for that book.
 * getView inflates a row only when no recycled view is passed in, keeps a BookViewHolder in the
 * view's tag, and hands it to bindView, which fills every field from the book at that position.
 * The subject id given to the constructor is shared by all rows and forwarded on each click.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectBookEntity;
import com.pelbelor.xxxx.aphone.personal.activity.AssignmentCollectVideoActivity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.List;

import zhl.common.utils.DensityUtils;

public class AssignmentCollectBookAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so getCount and getItem read its contents at the time of each
     * call. It must be non-null because getCount calls size on it directly.
     */
    private List<RspAssignmentCollectBookEntity> books;
    private Context context;
    private int subjectId;

    public AssignmentCollectBookAdapter(List<RspAssignmentCollectBookEntity> books, Context context, int subjectId) {
        this.books = books;
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an id names a place in the list rather than a
        // particular book.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        BookViewHolder bookViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assignment_collect_book, parent, false);
            bookViewHolder = new BookViewHolder(convertView);
            convertView.setTag(bookViewHolder);
        } else {
            bookViewHolder = (BookViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so the texts, the cover and the click
        // listener are all overwritten and nothing from a previous book stays.
        bindView(i, bookViewHolder);
        return convertView;
    }

    private void bindView(int position, BookViewHolder bookViewHolder) {
        final RspAssignmentCollectBookEntity item = (RspAssignmentCollectBookEntity) getItem(position);

        // The corner radius is 4 dp converted to pixels for the device density, so corners look
        // the same size on any screen.
        Glide.with(context)
                .load(item.cover_img_url)
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(DensityUtils.dip2px(context, 4.0F))))
                .into(bookViewHolder.cover);
        bookViewHolder.name.setText(item.name);
        bookViewHolder.grade.setText(item.grade_name + "(" + item.subject_name + ")");
        // The type label always comes from Constants.getBookTypeName(1), whatever the book,
        // followed by that book's item count.
        bookViewHolder.assist.setText(Constants.getBookTypeName(1) + " 共" + item.count + "条");

        bookViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item bound at this moment. Because it is replaced on
                // every bind, a recycled row opens the book it currently shows.
                AssignmentCollectVideoActivity.start(context, item.res_id, subjectId, item.name);
            }
        });
    }

    public class BookViewHolder {

        @ViewInject(R.id.iv_book_cover)
        ImageView cover;
        @ViewInject(R.id.tv_book_name)
        TextView name;
        @ViewInject(R.id.tv_book_grade)
        TextView grade;
        @ViewInject(R.id.tv_book_assist)
        TextView assist;
        @ViewInject(R.id.rl_item)
        RelativeLayout rootLayout;

        BookViewHolder(View view) {
            // Fills each annotated field by looking up its @ViewInject id in the row view, so
            // every id must exist in item_assignment_collect_book.
            ViewUtils.inject(this, view);
        }
    }
}
