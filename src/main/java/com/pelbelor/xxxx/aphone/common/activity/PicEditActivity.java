/*
 * Lets the user crop or paint over a locally cached picture, then writes the result back over the
 * same file. The mode field switches between a crop view, a read-only preview and a DoodleView
 * editor in which white brush strokes cover parts of the image; currentBitmap carries the latest
 * result from one mode to the next. Each time erase mode is entered a new DoodleEditView is built
 * over currentBitmap, with a DoodleController whose listener swaps the toolbar's pen, color and
 * size while an item is selected. Confirming encodes currentBitmap to a temporary PNG and renames
 * it over picPath before returning the path and ID to the caller.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CloseEditToastDialog;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleColor;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleController;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleParams;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodlePen;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleSaveListener;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleShape;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleTouchDetector;
import com.pelbelor.xxxx.aphone.common.widget.doodle.DoodleView;
import com.pelbelor.xxxx.aphone.common.widget.doodle.util.DoodleUtils;
import com.pelbelor.xxxx.aphone.databinding.ActivityPicEditBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import canvas.Color2;
import canvas.Doodle;
import canvas.Item;
import canvas.ItemListener;
import canvas.Pen;
import canvas.Selectable;
import canvas.Shape;

/**
 * 图片编辑界面
 */
public class PicEditActivity extends BaseStatisticsActivity {
    /**
     * Set in onCreate before any other init step; every view access in this class goes through it.
     */
    private ActivityPicEditBinding binding;

    //传进来的图片ID
    private String picId;
    //传进来的图片本地缓存路径
    private String picPath;
    /**
     * Opacity for the undo and redo buttons when they have nothing to act on; enabledAlpha is the
     * full-opacity counterpart.
     */
    private float disabledAlpha = 0.3f;
    private float enabledAlpha = 1.0f;
    //最初解析出的传入图片本地缓存路径获取的bitmap
    private Bitmap sourceBitmap;
    //当前编辑界面显示的真实内容以及编辑结束后要保存的bitmap
    private Bitmap currentBitmap;
    //画笔尺寸档位key
    private static final String PEN_SIZE_ONE_KEY = "PEN_SIZE_ONE";
    private static final String PEN_SIZE_TWO_KEY = "PEN_SIZE_TWO";
    private static final String PEN_SIZE_THREE_KEY = "PEN_SIZE_THREE";
    private static final String PEN_SIZE_FOUR_KEY = "PEN_SIZE_FOUR";
    private static final String PEN_SIZE_FIVE_KEY = "PEN_SIZE_FIVE";
    private static final String PEN_SIZE_SIX_KEY = "PEN_SIZE_SIX";
    private static final String PEN_SIZE_SEVEN_KEY = "PEN_SIZE_SEVEN";

    /**
     * Preview mode: shows currentBitmap in ivShow with no editing bars visible.
     */
    private static final int MODE_SHOW = 0x01;

    //裁切模式
    private static final int MODE_CROP = 0x02;
    //擦除模式
    private static final int MODE_ERASE = 0x03;

    /**
     * Starts in crop mode, so the first updateModeViews call shows the crop frame with
     * sourceBitmap.
     */
    private int mode = MODE_CROP;
    //DoodleView 所必须的各种控制变量
    private DoodleView doodleView;
    private Doodle doodle;
    private DoodleController doodleController;
    /**
     * Its fields supply the save path, paint size and color, zoomer scale and min/max zoom read in
     * initDoodleView.
     */
    private DoodleParams doodleParams = new DoodleParams();

    //当前选中的笔迹尺寸key
    private String selectedPenSizeKey = PEN_SIZE_FIVE_KEY;
    //当前画笔尺寸key对应的尺寸数字map
    private Map<String, Float> penSizeMap = new HashMap<>();

    /**
     * Intent extra keys read by initMetadata; both must be non-empty, and the path must decode to
     * a bitmap, or the activity finishes.
     */
    public static final String KEY_EDIT_PIC_ID = "KEY_EDIT_PIC_ID";
    public static final String KEY_EDIT_PIC_PATH = "KEY_EDIT_PIC_PATH";

    /**
     * 启动当前界面
     */
    public static void start(Context context) {
        // Starts the screen with startActivity and an intent carrying no extras.
        Intent starter = new Intent(context, PicEditActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pic_edit, null, false);
        setContentView(binding.getRoot());
        // initMetadata runs first because initComponentValue hands the decoded sourceBitmap to the
        // crop view, and initComponentEvent fills penSizeMap before any size can be applied.
        initMetadata();
        initComponentEvent();
        initComponentValue();
    }


    /**
     * The system back key reports result code 4003 with no data, the same code the close dialog's
     * right-hand button sets.
     */
    @Override
    public void onBackPressed() {
        //用户点击系统返回按钮退出编辑
        setResult(4003);
        super.onBackPressed();
    }

    /**
     * Every click on these buttons is routed to onClick; the pen size buttons sit in
     * llEraserSizeChooseBar, which only erase mode shows.
     */
    @Override
    public void initComponentEvent() {
        binding.ivClose.setOnClickListener(this);
        binding.ivNextStep.setOnClickListener(this);
        binding.ivLastStep.setOnClickListener(this);
        binding.ivCropUnselect.setOnClickListener(this);
        binding.ivCropSelected.setOnClickListener(this);
        binding.ivEraserUnselect.setOnClickListener(this);
        binding.ivEraserSelected.setOnClickListener(this);
        binding.ivConfirm.setOnClickListener(this);

        binding.ivSize1.setOnClickListener(this);
        binding.ivSize2.setOnClickListener(this);
        binding.ivSize3.setOnClickListener(this);
        binding.ivSize4.setOnClickListener(this);
        binding.ivSize5.setOnClickListener(this);
        binding.ivSize6.setOnClickListener(this);
        binding.ivSize7.setOnClickListener(this);


        //分别计算7个档位的笔迹尺寸
        penSizeMap.put(PEN_SIZE_ONE_KEY, DoodleUtils.dpToPx(displayMetrics, 8f));
        // The seven sizes grow in 6 dp steps from 8 dp to 44 dp; the default key PEN_SIZE_FIVE
        // maps to 32 dp.
        penSizeMap.put(PEN_SIZE_TWO_KEY, DoodleUtils.dpToPx(displayMetrics, 14f));
        penSizeMap.put(PEN_SIZE_THREE_KEY, DoodleUtils.dpToPx(displayMetrics, 20f));
        penSizeMap.put(PEN_SIZE_FOUR_KEY, DoodleUtils.dpToPx(displayMetrics, 26f));
        penSizeMap.put(PEN_SIZE_FIVE_KEY, DoodleUtils.dpToPx(displayMetrics, 32f));
        penSizeMap.put(PEN_SIZE_SIX_KEY, DoodleUtils.dpToPx(displayMetrics, 38f));
        penSizeMap.put(PEN_SIZE_SEVEN_KEY, DoodleUtils.dpToPx(displayMetrics, 44f));

    }

    @Override
    public void initComponentValue() {
        // Both fields point at the decoded bitmap until the first crop or erase result replaces
        // currentBitmap.
        currentBitmap = sourceBitmap;
        binding.ivCrop.setRecordLastCrop(false);
        binding.ivCrop.setImageBitmap(currentBitmap);
        updateModeViews();
    }

    /**
     * Mode buttons come in pairs: the unselect button enters a mode, the selected button commits
     * that mode's result and switches to preview.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showCloseConfirmDialog();
                break;

            case R.id.iv_next_step:
                // DoodleEditView.redo already updates both button alphas; a false return
                // additionally dims the redo button.
                if (!doodle.redo(1)) {
                    binding.ivNextStep.setAlpha(disabledAlpha);
                }
                break;

            case R.id.iv_last_step:
                doodle.undo();
                break;

            case R.id.iv_crop_unselect:
                // Leaving erase mode this way commits the painted bitmap, so reopening the crop
                // view shows the strokes instead of the pre-erase image.
                if (mode == MODE_ERASE) {
                    //不更换该引用就不能及时更新擦除之后的bitmap
                    currentBitmap = doodleView.getDoodleBitmap();
                }
                mode = MODE_CROP;
                binding.ivCrop.setImageBitmap(currentBitmap);
                updateModeViews();
                break;

            case R.id.iv_crop_selected:
                mode = MODE_SHOW;
                // confirmCrop is called before getCroppedImage, and the cropped bitmap becomes the
                // base for any later erase or save.
                binding.ivCrop.confirmCrop();
                Bitmap croppedImageBitmap = binding.ivCrop.getCroppedImage();
                currentBitmap = croppedImageBitmap;
                updateModeViews();
                binding.ivShow.setImageBitmap(croppedImageBitmap);
                break;

            case R.id.iv_eraser_unselect:
                // Entering erase straight from crop first commits the current crop box; from
                // preview, currentBitmap already holds the last committed result.
                if (mode == MODE_CROP) {
                    binding.ivCrop.confirmCrop();
                    Bitmap b = binding.ivCrop.getCroppedImage();
                    currentBitmap = b;
                }
                // Drops the previous doodle view so only the new one over currentBitmap sits in
                // the container; strokes not committed before leaving erase mode are discarded
                // with it.
                binding.flEdition.removeAllViews();
                initDoodleView(currentBitmap);
                mode = MODE_ERASE;
                updateModeViews();
                break;

            case R.id.iv_eraser_selected:
                // The painted image is read from the view and shown in ivShow; the doodle view
                // stays in flEdition but hidden until erase mode is entered again.
                mode = MODE_SHOW;
                updateModeViews();
                Bitmap erasedImageBitmap = doodleView.getDoodleBitmap();
                currentBitmap = erasedImageBitmap;
                binding.ivShow.setImageBitmap(erasedImageBitmap);
                break;

            case R.id.iv_confirm:
                // Takes the pending result of whichever mode is active; in preview currentBitmap
                // already holds the last committed one.
                switch (mode) {
                    case MODE_CROP:
                        currentBitmap = binding.ivCrop.getCroppedImage();
                        break;
                    case MODE_ERASE:
                        currentBitmap = doodleView.getDoodleBitmap();
                        break;
                    default:
                        break;
                }
                // The PNG is written to picPath plus ".tmp" and renamed over the original only
                // after it exists, so a failed write leaves the original file untouched.
                File sourceFile = new File(picPath);
                File tempFile = new File(picPath + ".tmp");
                saveBitmapToFile(currentBitmap, tempFile.getPath());
                // saveBitmapToFile deletes its file on any failure, so a missing temp file means
                // the save failed; the activity then stays open with no result set.
                if (!tempFile.exists() || !tempFile.renameTo(sourceFile)) {
                    tempFile.delete();
                    break;
                }
                // Success returns code 4002 with the cache path and picture ID, letting the caller
                // reload the rewritten file.
                Intent intent = new Intent();
                intent.putExtra("edit_pic_local_cache_path", picPath);
                intent.putExtra("edit_pic_id", picId);
                setResult(4002, intent);
                finish();
                break;

            case R.id.iv_size_1:
                selectedPenSizeKey = PEN_SIZE_ONE_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_2:
                selectedPenSizeKey = PEN_SIZE_TWO_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_3:
                selectedPenSizeKey = PEN_SIZE_THREE_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_4:
                selectedPenSizeKey = PEN_SIZE_FOUR_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_5:
                selectedPenSizeKey = PEN_SIZE_FIVE_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_6:
                selectedPenSizeKey = PEN_SIZE_SIX_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;

            case R.id.iv_size_7:
                selectedPenSizeKey = PEN_SIZE_SEVEN_KEY;
                updatePenSizeButtons(selectedPenSizeKey);
                applyPenSize();
                break;
            default:

                break;
        }
    }

    /**
     * 更新选中笔迹尺寸的显示的UI效果
     */
    private void updatePenSizeButtons(String selectedPenSizeKey) {
        // Each of the seven buttons gets the light drawable of its pair and becomes unclickable
        // when it is the selected size, so tapping the current size does nothing; the others get
        // the translucent drawable and stay clickable.
        if (selectedPenSizeKey.equals(PEN_SIZE_ONE_KEY)) {
            binding.ivSize1.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r4));
            binding.ivSize1.setClickable(false);
        } else {
            binding.ivSize1.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r4));
            binding.ivSize1.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_TWO_KEY)) {
            binding.ivSize2.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r7));
            binding.ivSize2.setClickable(false);
        } else {
            binding.ivSize2.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r7));
            binding.ivSize2.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_THREE_KEY)) {
            binding.ivSize3.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r10));
            binding.ivSize3.setClickable(false);
        } else {
            binding.ivSize3.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r10));
            binding.ivSize3.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_FOUR_KEY)) {
            binding.ivSize4.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r13));
            binding.ivSize4.setClickable(false);
        } else {
            binding.ivSize4.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r13));
            binding.ivSize4.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_FIVE_KEY)) {
            binding.ivSize5.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r16));
            binding.ivSize5.setClickable(false);
        } else {
            binding.ivSize5.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r16));
            binding.ivSize5.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_SIX_KEY)) {
            binding.ivSize6.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r19));
            binding.ivSize6.setClickable(false);
        } else {
            binding.ivSize6.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r19));
            binding.ivSize6.setClickable(true);
        }
        if (selectedPenSizeKey.equals(PEN_SIZE_SEVEN_KEY)) {
            binding.ivSize7.setBackground(getResources().getDrawable(R.drawable.bg_ffffff_r22));
            binding.ivSize7.setClickable(false);
        } else {
            binding.ivSize7.setBackground(getResources().getDrawable(R.drawable.bg_33ffffff_r22));
            binding.ivSize7.setClickable(true);
        }
    }

    /**
     * 应用当前选中的笔迹尺寸
     */
    private void applyPenSize() {
        // Needs doodleView to exist, which holds because the size buttons and the deferred call in
        // updateModeViews only appear in erase mode, after initDoodleView; the brush color is
        // forced to color_FFFFFF each time.
        doodleView.setSize(penSizeMap.get(selectedPenSizeKey));
        doodleView.setColor(new DoodleColor(getResources().getColor(R.color.color_FFFFFF)));
    }

    /**
     * 将Drawable按其固有尺寸绘制为Bitmap
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
        // The bitmap has the drawable's intrinsic size; a drawable without one, such as a plain
        // color drawable reporting -1, cannot be drawn this way.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // -1 is PixelFormat.OPAQUE, so opaque drawables use the 2-byte RGB_565 format and any
        // other opacity keeps alpha with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 展示关闭确认提示窗
     */
    private void showCloseConfirmDialog() {
        //弹窗提示
        CloseEditToastDialog dialog = CloseEditToastDialog.newInstance();
        // Every button dismisses the dialog; only tv_right also reports 4003 and closes the
        // editor, any other button returns to editing.
        dialog.setListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v, DialogFragment fragment) {
                dialog.dismiss();
                if (v.getId() == R.id.tv_right) {
                    setResult(4003);
                    finish();
                }
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 初始化动态可见性设置
     */
    private void updateModeViews() {
        // Shows exactly one of the crop, preview and edit containers and swaps each mode's
        // selected and unselect buttons; the size and undo/redo bars appear only while erasing.
        switch (mode) {
            case MODE_SHOW:
                binding.flCrop.setVisibility(View.GONE);
                binding.flShow.setVisibility(View.VISIBLE);
                binding.flEdition.setVisibility(View.GONE);
                binding.ivCropSelected.setVisibility(View.GONE);
                binding.ivCropUnselect.setVisibility(View.VISIBLE);
                binding.ivEraserSelected.setVisibility(View.GONE);
                binding.ivEraserUnselect.setVisibility(View.VISIBLE);
                binding.llEraserSizeChooseBar.setVisibility(View.GONE);
                binding.llStepControlBar.setVisibility(View.GONE);
                break;
            case MODE_CROP:
                binding.flCrop.setVisibility(View.VISIBLE);
                binding.flShow.setVisibility(View.GONE);
                binding.flEdition.setVisibility(View.GONE);
                binding.ivCropSelected.setVisibility(View.VISIBLE);
                binding.ivCropUnselect.setVisibility(View.GONE);
                binding.ivEraserSelected.setVisibility(View.GONE);
                binding.ivEraserUnselect.setVisibility(View.VISIBLE);
                binding.llEraserSizeChooseBar.setVisibility(View.GONE);
                binding.llStepControlBar.setVisibility(View.GONE);
                break;
            case MODE_ERASE:
                binding.flCrop.setVisibility(View.GONE);
                binding.flShow.setVisibility(View.GONE);
                binding.flEdition.setVisibility(View.VISIBLE);
                binding.ivCropSelected.setVisibility(View.GONE);
                binding.ivCropUnselect.setVisibility(View.VISIBLE);
                binding.ivEraserSelected.setVisibility(View.VISIBLE);
                binding.ivEraserUnselect.setVisibility(View.GONE);
                binding.llEraserSizeChooseBar.setVisibility(View.VISIBLE);
                binding.llStepControlBar.setVisibility(View.VISIBLE);

                // A fresh doodle view starts with both undo and redo dimmed until its first
                // stroke.
                binding.ivLastStep.setAlpha(disabledAlpha);
                binding.ivNextStep.setAlpha(disabledAlpha);
                // After 200 ms on uiHandler the remembered size key is re-highlighted and applied
                // to the newly built doodle view, so each new view keeps the last chosen size.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updatePenSizeButtons(selectedPenSizeKey);
                        applyPenSize();
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /**
     * 将Bitmap保存到本地指定路径
     * 文件不存在时先创建
     */
    private void saveBitmapToFile(Bitmap endResult, String picPath) {
        // saved turns true only after a successful compress and flush, and a failed close resets
        // it, so any failure path ends with the file deleted below.
        FileOutputStream out = null;
        boolean saved = false;
        try {
            // png类型
            File endFile = new File(picPath);
            if (!endFile.exists()) {
                endFile.createNewFile();
            }
            out = new FileOutputStream(endFile);
            // PNG is lossless, so the 100 quality value has no effect; a false return is turned
            // into an IOException to share the cleanup path.
            if (!endResult.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
            out.flush();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                saved = false;
                e.printStackTrace();
            }
        }
        // Removes a partly written or empty file so the caller's exists check in onClick reports
        // the failure.
        if (!saved) {
            new File(picPath).delete();
        }
    }

    /**
     * 创建该界面所需要的DoodleView View并将其放到所设计的View容器中
     */
    private void initDoodleView(Bitmap bitmap) {


        // The listener's save writes a JPEG copy and onReady sets up the brush once the view is
        // ready; doodle and doodleController are assigned after construction and are read by these
        // callbacks and the overrides.
        doodleView = new DoodleEditView(this, bitmap, true, new DoodleSaveListener() {
            //将编辑后的图像写入本地文件
            @Override
            public void save(Doodle d, Bitmap bitmap, Runnable callback) {
                FileOutputStream outputStream = null;
                final String path = doodleParams.savePath;
                File file;
                File cache;
                final boolean cacheStateSaveToDCM = doodleParams.savePathIsDir;
                // Three target rules: with no savePath the file goes to DCIM/Doodle under external
                // storage named by current milliseconds; if savePath is a directory the same name
                // is used inside it; otherwise savePath is the file and its parent directory is
                // created.
                if (TextUtils.isEmpty(path)) {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dcim = new File(sdCard, "DCIM");

                    file = new File(dcim, "Doodle");
                    cache = new File(file, System.currentTimeMillis() + ".jpg");
                } else if (cacheStateSaveToDCM) {
                    file = new File(path);
                    cache = new File(file, System.currentTimeMillis() + ".jpg");
                } else {
                    cache = new File(path);
                    file = cache.getParentFile();
                }
                // Creates the target directory chain before opening the stream.
                file.mkdirs();
                try {
                    outputStream = new FileOutputStream(cache);

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95,
                            outputStream);
                    // A successful JPEG write finishes the activity without setting a result;
                    // errors also finish it through onError.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    DoodleUtils.closeQuietly(outputStream);
                    // The stream is closed and the callback run on both success and failure.
                    callback.run();
                }
            }

            @Override
            public void onReady(Doodle d) {

                // Size rule: paintUnitSize times the doodle's unit size when positive, for example
                // 2 times 3 gives 6; otherwise paintPixelSize when positive; otherwise the
                // doodle's current size.
                float size = 0;
                if (doodleParams.paintUnitSize > 0) {
                    size = doodleParams.paintUnitSize * doodle.getUnitSize();
                }
                if (size <= 0) {
                    if (doodleParams.paintPixelSize > 0) {
                        size = doodleParams.paintPixelSize;
                    } else {
                        size = doodle.getSize();
                    }
                }

                // setPen below goes through DoodleEditView.setPen, which replaces this size with
                // the selected size-button value when no item is selected and sets a white color
                // that the next line then overrides with paintColor.
                doodle.setSize(size);
                doodle.setPen(DoodlePen.BRUSH);
                doodle.setShape(DoodleShape.HAND_WRITE);
                doodle.setColor(new DoodleColor(doodleParams.paintColor));
                doodle.setZoomerScale(doodleParams.zoomerScale);
                doodleView.refresh(true);
                doodleController.setItemScalable(false);
            }

            public void onError(int i, String msg) {
                finish();
            }
        });
        doodle = doodleView;
        // The listener keeps the toolbar settings that were active before an item was selected so
        // they can be restored once nothing is selected.
        doodleController = new DoodleController(doodleView, new DoodleController.DoodleControllerListener() {

            // Null means nothing is saved; the values are recorded only on the first selection so
            // that moving between items keeps the original settings.
            Pen savedPen = null;
            Color2 savedColor = null;
            Float savedSize = null;


            ItemListener itemListener = new ItemListener() {
                @Override
                public void onItemChanged(int mask) {
                    doodleController.getSelectedItem();
                }
            };

            @Override
            public void onScroll(Doodle view, float dx, float dy) {

            }

            @Override
            public void onSelectionChanged(Doodle view, Selectable item, boolean selected) {
                // On selection the editor switches to edit mode and adopts the item's pen, color
                // and size, and itemListener is attached to the item.
                if (selected) {
                    if (savedPen == null) {
                        savedPen = doodle.getPen();
                    }
                    if (savedColor == null) {
                        savedColor = doodle.getColor();
                    }
                    if (savedSize == null) {
                        savedSize = doodle.getSize();
                    }
                    doodleView.setEditMode(true);
                    doodle.setPen(item.getPen());
                    doodle.setColor(item.getColor());
                    doodle.setSize(item.getSize());
                    item.addItemListener(itemListener);
                } else {
                    // Saved settings are restored only when no other item remains selected, and
                    // each is cleared afterwards so the next selection records fresh values.
                    item.removeItemListener(itemListener);
                    if (doodleController.getSelectedItem() == null) {
                        if (savedPen != null) {
                            doodle.setPen(savedPen);
                            savedPen = null;
                        }
                        if (savedColor != null) {
                            doodle.setColor(savedColor);
                            savedColor = null;
                        }
                        if (savedSize != null) {
                            doodle.setSize(savedSize);
                            savedSize = null;
                        }
                    }
                }
            }
        });
        // Touches on the doodle view are interpreted by this detector and passed to the
        // controller.
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), doodleController);
        doodleView.setDefaultTouchDetector(detector);
        // Drawing outside the picture is turned off before the view is added full-size to
        // flEdition.
        doodle.setIsDrawableOutside(false);
        binding.flEdition.addView(
                doodleView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Zoom limits come from doodleParams.
        doodle.setDoodleMinScale(doodleParams.minScale);
        doodle.setDoodleMaxScale(doodleParams.maxScale);
    }

    /**
     * 从Intent中读取需要编辑的图片ID以及本地缓存路径
     */
    private void initMetadata() {
        // Both extras must be non-empty strings; an empty or absent value finishes the activity.
        picId = getIntent().getStringExtra(KEY_EDIT_PIC_ID);
        picPath = getIntent().getStringExtra(KEY_EDIT_PIC_PATH);

        if (TextUtils.isEmpty(picId) || TextUtils.isEmpty(picPath)) {
            finish();
        }

        // decodeFile returns null for a missing or undecodable file, which also finishes the
        // activity.
        sourceBitmap = BitmapFactory.decodeFile(picPath);
        if (sourceBitmap == null) {
            finish();
        }
    }

    /**
     * DoodleView subclass that mirrors pen, color and size changes to the controller's selected
     * item and keeps the undo and redo buttons' opacity in step with the item counts.
     */
    private class DoodleEditView extends DoodleView {

        Boolean savedDrawableOutside = null;

        public DoodleEditView(Context context, Bitmap bitmap, boolean useGestureDetector, DoodleSaveListener saveListener) {
            super(context, bitmap, useGestureDetector, saveListener);
        }

        /**
         * These four pens are treated as having no color of their own, so color changes are not
         * passed on to a selected item while one of them is active.
         */
        private boolean supportsColor(Pen pen) {
            return pen != DoodlePen.ERASER && pen != DoodlePen.BITMAP && pen != DoodlePen.COPY && pen != DoodlePen.MOSAIC;
        }

        @Override
        public void refresh(boolean resetDoodleBGBitmap) {
            super.refresh(resetDoodleBGBitmap);
        }

        @Override
        public void setColor(Color2 color) {
            // The pen is read before super.setColor so the check below uses the pen active at the
            // time of the change.
            Pen pen = getPen();
            super.setColor(color);
            DoodleColor doodleColor = (color instanceof DoodleColor) ? (DoodleColor) color : null;
            if (doodleColor != null && supportsColor(pen)) {
                if (doodleController.getSelectedItem() != null) {
                    doodleController.getSelectedItem().setColor(getColor().copy());
                }
            }
        }

        /**
         * When no item is selected each pen change resets the size to the selected size-button
         * value; choosing BRUSH also resets the color to color_FFFFFF.
         */
        @Override
        public void setPen(Pen pen) {
            super.setPen(pen);
            if (doodleController.getSelectedItem() == null) {
                Float size = penSizeMap.get(selectedPenSizeKey);
                if (size != null) {
                    doodle.setSize(size);
                }
            }
            if (pen == DoodlePen.BRUSH) {

                // A color resource loaded as a drawable is a ColorDrawable, whose ARGB value
                // builds the DoodleColor; any other drawable is treated as bitmap-backed.
                Drawable drawable = getResources().getDrawable(R.color.color_FFFFFF);
                if (drawable instanceof ColorDrawable) {
                    doodle.setColor(new DoodleColor(((ColorDrawable) drawable).getColor()));
                } else {
                    doodle.setColor(new DoodleColor(((BitmapDrawable) drawable).getBitmap()));
                }
            }
        }

        @Override
        public void setShape(Shape shape) {
            super.setShape(shape);
        }

        /**
         * After super.setSize the selected item receives the size the view now reports.
         */
        @Override
        public void setSize(float size) {
            super.setSize(size);
            if (doodleController.getSelectedItem() != null) {
                doodleController.getSelectedItem().setSize(getSize());
            }
        }

        /**
         * Clearing also drops the selection and dims redo.
         */
        @Override
        public void clear() {
            super.clear();
            doodleController.setSelectedItem(null);
            binding.ivNextStep.setAlpha(disabledAlpha);
        }

        @Override
        public boolean undo() {
            // The selection is dropped before undoing, and both buttons are then re-dimmed from
            // the counts: if getRedoItemCount reports 1 and getItemCount 0, redo shows at 1.0 and
            // undo at 0.3.
            doodleController.setSelectedItem(null);
            boolean undo = super.undo();
            int redoItemCount = getRedoItemCount();
            int itemCount = getItemCount();
            if (redoItemCount > 0) {
                binding.ivNextStep.setAlpha(enabledAlpha);
            } else {
                binding.ivNextStep.setAlpha(disabledAlpha);
            }
            if (itemCount > 0) {
                binding.ivLastStep.setAlpha(enabledAlpha);
            } else {
                binding.ivLastStep.setAlpha(disabledAlpha);
            }
            return undo;
        }

        /**
         * Same opacity rule as undo; the returned flag is the result of super.redo.
         */
        @Override
        public boolean redo(int redoTimes) {
            boolean undo = super.redo(redoTimes);
            int redoItemCount = getRedoItemCount();
            int itemCount = getItemCount();
            if (redoItemCount > 0) {
                binding.ivNextStep.setAlpha(enabledAlpha);
            } else {
                binding.ivNextStep.setAlpha(disabledAlpha);
            }
            if (itemCount > 0) {
                binding.ivLastStep.setAlpha(enabledAlpha);
            } else {
                binding.ivLastStep.setAlpha(disabledAlpha);
            }
            return undo;
        }

        /**
         * Every added item refreshes the undo and redo button opacity from the current counts.
         */
        @Override
        public void addItem(Item item) {
            super.addItem(item);
            int redoItemCount = getRedoItemCount();
            int itemCount = getItemCount();
            if (redoItemCount > 0) {
                binding.ivNextStep.setAlpha(enabledAlpha);
            } else {
                binding.ivNextStep.setAlpha(disabledAlpha);
            }
            if (itemCount > 0) {
                binding.ivLastStep.setAlpha(enabledAlpha);
            } else {
                binding.ivLastStep.setAlpha(disabledAlpha);
            }
        }

        /**
         * Returns early when the mode does not change, so leaving edit mode runs the exit steps
         * once per change.
         */
        @Override
        public void setEditMode(boolean editMode) {
            if (editMode == isEditMode()) {
                return;
            }
            super.setEditMode(editMode);
            // On leaving edit mode, savedDrawableOutside is restored into the doodle when
            // non-null, the controller exits edit mode, the current pen is reapplied when nothing
            // is selected (resetting size and brush color through setPen), and the selection is
            // cleared.
            if (!editMode) {
                if (savedDrawableOutside != null) {
                    doodle.setIsDrawableOutside(savedDrawableOutside);
                }

                doodleController.exitEditMode();

                if (doodleController.getSelectedItem() == null) {
                    setPen(getPen());
                }

                doodleController.setSelectedItem(null);
            }
        }
    }

}
