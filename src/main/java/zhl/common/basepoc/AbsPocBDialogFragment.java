package zhl.common.basepoc;

import zhl.common.base.BaseDialogFragment;

/** Base of the dialog fragments of the practice screens. */
public class AbsPocBDialogFragment extends BaseDialogFragment {
}
