/*
 * Shows a list of notes in a full-height dialog pinned to the right edge, and passes the tapped
 * note back to a listener the caller supplies. Callers must create it through newInstance, which
 * sets the notes, viewport sizes and listener straight on the instance. onCreateDialog builds the
 * Dialog only once and caches it in mDialog. It wires a NoteAdapter whose item click closes the
 * dialog and then forwards the note, and it shows either the list or an empty-state text.
 */
package com.pelbelor.courseware.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelbelor.courseware.R
import com.pelbelor.courseware.entity.NoteEntity
import com.pelbelor.courseware.preview.NoteAdapter
import com.pelbelor.courseware.util.IClickItemListener

import kotlin.properties.Delegates

class PPTNoteListDialog : DialogFragment(), View.OnClickListener {
    private var mDialog: Dialog? = null

    private lateinit var rvNote: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var notes: List<NoteEntity>
    /**
     * Delegates.notNull throws IllegalStateException if this is read before newInstance has
     * assigned it.
     */
    private var vpWidth by Delegates.notNull<Int>()
    private var vpHeight by Delegates.notNull<Int>()
    private lateinit var noteAdapter: NoteAdapter
    private lateinit var listener: IClickNoteListener
    companion object {
        /**
         * The arguments are stored in fields, not in an arguments Bundle, so they do not survive
         * the system re-creating the fragment.
         */
        fun newInstance(notes:List<NoteEntity>,vpWidth:Int, vpHeight:Int,listener: IClickNoteListener):PPTNoteListDialog{
            val fragment = PPTNoteListDialog()
            fragment.notes = notes
            fragment.vpWidth = vpWidth
            fragment.vpHeight = vpHeight
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A system re-created instance has no notes or listener, so it is closed without a dialog.
        if (!this::notes.isInitialized || !this::listener.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Later calls return the cached dialog unchanged. The first call needs an attached
        // activity, because otherwise mDialog stays null and the final !! throws.
        if (null == mDialog && null != activity) {
            mDialog = activity?.let { Dialog(it, R.style.feedback_dialog) }
            mDialog?.let {
                it.setContentView(R.layout.dialog_ppt_note_list_layout)
                val window = it.window
                if (null != window) {
                    // Passing FLAG_FULLSCREEN as both value and mask hides the status bar while
                    // the dialog is showing.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    window.setGravity(Gravity.RIGHT)

                    // Wrapping the width and matching the height, together with right gravity,
                    // makes the dialog a side panel.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)


                    // The layout was set on the Dialog itself rather than in onCreateView, so the
                    // views are looked up through the window's decor view.
                    val rootView = window.decorView
                    rvNote = rootView.findViewById(R.id.rv_note_list)
                    tvEmpty = rootView.findViewById(R.id.tv_empty)
                    val listener = object :IClickItemListener<NoteEntity>{
                        override fun onClickItem(t: NoteEntity?, position: Int) {

                            t?.apply {
                                // The dismissal is requested before the caller's onClickNote runs,
                                // so the callback never sees the dialog still open.
                                dismissAllowingStateLoss()
                                this@PPTNoteListDialog.listener.onClickNote(this)
                            }
                        }
                        override fun onLongClickItem(t: NoteEntity?, position: Int) {
                        }

                    }
                    noteAdapter = NoteAdapter(notes, listener)
                    rvNote.layoutManager = LinearLayoutManager(context).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    rvNote.adapter = noteAdapter
                    // With zero notes, only tvEmpty is visible. With one or more notes, only the
                    // list is visible.
                    if(notes.isNotEmpty()){
                        rvNote.visibility = View.VISIBLE
                        tvEmpty.visibility = View.GONE
                    }else{
                        rvNote.visibility = View.GONE
                        tvEmpty.visibility = View.VISIBLE
                    }
                }
            }
        }
        return mDialog!!
    }
    override fun onClick(v: View?) {
    }

    /**
     * The implementation is called with the non-null note that the user tapped.
     */
    interface IClickNoteListener{
        fun onClickNote(entity:NoteEntity)
    }

}
