/*
 * A RecyclerView adapter over a fixed list of notes. Each row shows an image loaded by Glide and
 * text converted from HTML, and tapping a row passes the note and its position to the listener.
 * Rows inflate ppt_note_item_layout, and the holder looks up its three views once when created, so
 * binding only fills them.
 */
package com.pelbelor.courseware.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbelor.courseware.R
import com.pelbelor.courseware.entity.NoteEntity
import com.pelbelor.courseware.util.IClickItemListener
import com.pelbelor.courseware.util.PPTUtils

class NoteAdapter(private val notes: List<NoteEntity>, private val listener: IClickItemListener<NoteEntity>) : RecyclerView.Adapter<NoteAdapter.Companion.ViewHolder>() {

    override fun getItemCount(): Int {
        return notes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       var note = notes.get(position)
        Glide.with(holder.ivNote.context).load(note.img_url).into(holder.ivNote)
        holder.tvNote.text = PPTUtils.getTextFormHtml(note.content)
        // Replaced on every bind, so a recycled row reports the note it shows now, with the
        // position from bind time.
        holder.rlItem.setOnClickListener {
            listener?.onClickItem(note,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ppt_note_item_layout,parent,false))
    }

    companion object {
        /**
         * Nested in the companion object, so it keeps no reference to the adapter.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rlItem: RelativeLayout
            val ivNote: AppCompatImageView
            val tvNote: AppCompatTextView

            init {
                ivNote = itemView.findViewById(R.id.iv_note)
                tvNote = itemView.findViewById(R.id.tv_note)
                rlItem = itemView.findViewById(R.id.rl_item)
            }
        }
    }

}
