/*
 * Lets a BaseActivity get a photo, a video, an mp3 file or a Word or text document, and uploads
 * avatars and videos through the request layer. Picking and recording first check runtime
 * permissions, showing a rationale dialog when one is missing, then start a system or recorder
 * activity tagged with a REQUEST_ code. Those activities and permission prompts answer the host
 * activity, so the host must forward onActivityResult and onRequestPermissionsResult to this same
 * instance, which then retries the pending pick or turns the returned URI into a file path.
 * Captured photos are turned upright by their EXIF tag and, in MODE_CROP, cropped to a square and
 * uploaded as Base64. Results, upload outcomes and cancels are reported to the PickerCallback set
 * through setListener.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.video.Mp4RecordActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.video.BackgroundExecutor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * 媒体选择的封装
 */
public class MediaPicker implements RequestCallback
{
	/**
	 * Host screen: it starts every picker, receives their results and permission answers, and
	 * supplies the toast, loading dialog and request execution used here.
	 */
	private BaseActivity activity;
	
	/**
	 * Request codes 241 to 247 tag the activities started here; onActivityResult switches on them,
	 * so they must stay distinct from any other request codes the host activity uses.
	 */
	private static final int REQUEST_PICK_IMAGE = 241;
	private static final int REQUEST_CAPTURE_IMAGE = 242;
	
	private static final int REQUEST_CROP_IMAGE = 243;
	
	private static final int REQUEST_RECORD_RESULT = 244;
	
	private static final int REQUEST_PICK_VIDEO = 245;
	
	private static final int REQUEST_PICK_AUDIO = 246;
	
	private static final int REQUEST_PICK_DOCUMENT = 247;
	
	/**
	 * Only MODE_CROP changes behaviour; the one-argument constructor leaves this at 0, and every
	 * check compares against MODE_CROP, so 0 acts like MODE_DEFAULT.
	 */
	private int mode;
	/**
	 * Fixed file the camera writes to through EXTRA_OUTPUT; correctPhotoRotation rewrites it in
	 * place, and each new capture overwrites the previous one.
	 */
	private File tempPhotoFile = new File(TEMP_PHOTO_PATH);
	/**
	 * Fixed output file of the crop activity; the crop result is read back from this file, not
	 * from the returned intent.
	 */
	private File cropPhotoFile = new File(CROP_PHOTO_PATH);
	
	// 选择相机拍摄照片还是相册选择照片
	private Dialog chooseDialog;
	private Button takePictureButton;
	private Button choosePictureButton;
	// 照片文件提供者注册名
	private String fileProviderAuthority;
	private PickerCallback listener;
	/**
	 * Shared by the image paths and onSuccess: uploadAvatar sets it before the request, and
	 * onSuccess saves it to disk and reports it.
	 */
	private Bitmap bitmap; //当前获取的图片
	private ConfirmDialog permissionDialog;
	
	/**
	 * Request codes for ActivityCompat.requestPermissions; onRequestPermissionsResult uses them to
	 * choose the action to retry and the hint to show on denial.
	 */
	private static final int PERMISSION_CAMERA = 10;
	private static final int PERMISSION_ALBUM = 11;
	private static final int PERMISSION_RECORD = 12;
	
	public static final int MODE_DEFAULT = 100;
	
	public static final int MODE_CROP = 101;
	
	/**
	 * Pick types for pickWithPermission; SOURCE_RESERVED has no case of its own in launchPicker,
	 * so it opens the image picker, and both document types open the same document picker.
	 */
	public static final int SOURCE_IMAGE = 0;
	
	public static final int SOURCE_VIDEO = 1;
	
	public static final int SOURCE_RESERVED = 2;
	
	public static final int SOURCE_AUDIO = 3;
	
	public static final int SOURCE_DOCUMENT = 4;
	
	public static final int SOURCE_DOCUMENT_ALT = 5;
	
	private static final String IMAGE_SUFFIX = ".jpg";
	private static final String MODULE_NAME = "sculpture";
	
	// 拍照与裁剪的临时文件路径
	private static final String TEMP_PHOTO_PATH = AbcGuideUtils.getExternalStorageDir() + "/zhlcsyy//tempphoto" + IMAGE_SUFFIX;
	private static final String CROP_PHOTO_PATH = AbcGuideUtils.getExternalStorageDir() + "/zhlcsyy//cropphoto" + IMAGE_SUFFIX;
	/**
	 * Limit in seconds, compared with the whole seconds from getVideoDuration and passed to the
	 * video picker and the recorder; setMaxVideoDuration ignores values below 10.
	 */
	private long maxVideoDuration = 60;
	
	/**
	 * Byte limits: 50 * 1024 * 1024 = 52,428,800 and 20 * 1024 * 1024 = 20,971,520;
	 * checkVideoAndUpload compares the video limit in KB, 51,200.
	 */
	private long maxVideoSize = 50 * 1024 * 1024;
	private long maxDocumentSize = 20 * 1024 * 1024;
	
	/**
	 * Name given to pickFile; it is handed back unchanged through getFile for audio and document
	 * picks and is not cleared, so later picks reuse it until pickFile is called again.
	 */
	private String pendingFileName = "";
	
	/**
	 * Type remembered while storage permission is being requested, so a granted result can reopen
	 * the same picker.
	 */
	private int pendingPickType = SOURCE_IMAGE;
	
	private int pendingRotation = 0;
	
	public interface PickerCallback
	{
		
		/***
		 * 选择照片之后的回调
		 *
		 * @param pic
		 * @param uri  当前图片的uri
		 */
		void getPhoto(Bitmap pic, Uri uri);

		/***
		 * 上传头像成功时回调
		 *
		 * @param pic
		 * @param entity
		 */
		void uploadSuccess(Bitmap pic, UploadAvatarEntity entity);
		
		/***
		 * 上传视频成功时回调
		 */
		void uploadVideoSuccess(String data);
		
		void uploadVideoProgress(int progress);
		
		/***
		 * 取消回调
		 */
		void cancel();
		
		/***
		 * 视频回调
		 *
		 * @param url 视频本地路径
		 */
		void getVideo(String url);
		
		/**
		 * Called for mp3 audio and for doc, docx or txt picks, with the resolved path and the name
		 * last given to pickFile.
		 */
		void getFile(String filePath, String fileName);
	}
	
	/**
	 * Last path found by handleVideoResult; set to empty when the fileprovider branch finds no
	 * file inside external storage.
	 */
	String videoPath;
	
	/***
	 * 构造器，默认模式（不裁剪，自己处理图片结果）
	 *
	 * @param activity
	 */
	public MediaPicker(BaseActivity activity)
	{
		this.activity = activity;
		initViews();
	}
	
	/**
	 * 构造器，自定义处理图片结果
	 *
	 * @param activity
	 * @param mode
	 * @see #MODE_DEFAULT 自己处理，不裁剪
	 * @see #MODE_CROP    裁剪模式
	 */
	public MediaPicker(BaseActivity activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
		initViews();
	}
	
	private void initViews()
	{
		// Authority for FileProvider.getUriForFile; it must match a provider the app declares, or
		// building a photo URI throws.
		fileProviderAuthority = activity.getPackageName() + ".fileprovider";
		chooseDialog = new Dialog(activity, R.style.dim_dialog);
		chooseDialog.setContentView(R.layout.dialog_avatar_choose);
		chooseDialog.setCanceledOnTouchOutside(true);
		chooseDialog.getWindow().setGravity(Gravity.CENTER);
		// Touching outside or pressing back cancels the dialog and reports cancel, the same as the
		// cancel button.
		chooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if (listener != null)
				{
					listener.cancel();
				}
			}
		});
		View dialogView = chooseDialog.getWindow().getDecorView();
		takePictureButton = dialogView.findViewById(R.id.take_picture_btn);
		choosePictureButton = dialogView.findViewById(R.id.choose_picture_btn);
		Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
		takePictureButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				chooseDialog.dismiss();
				// Camera use needs both camera and storage write permission, the same set the
				// PERMISSION_CAMERA rationale asks for; if either is missing, the rationale is
				// shown instead of the camera.
				int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
				int writingPermission =
						ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
						writingPermission == PackageManager.PERMISSION_GRANTED)
				{
					launchCamera();
				}
				else
				{
					showPermissionRationale(PERMISSION_CAMERA);
				}
			}
		});
		choosePictureButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				chooseDialog.dismiss();
				pickWithPermission(SOURCE_IMAGE);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				chooseDialog.dismiss();
				if (listener != null)
				{
					listener.cancel();
				}
			}
		});
	}
	
	/**
	 * Starts the system picker for a pick type without checking permissions, which
	 * pickWithPermission does first. Unknown types fall through to the image picker.
	 */
	private void launchPicker(int type)
	{
		switch (type)
		{
			case SOURCE_VIDEO:
				Intent videoIntent = new Intent();
				videoIntent.setAction(Intent.ACTION_GET_CONTENT);
				videoIntent.setType("video/mp4");
				videoIntent.addCategory(Intent.CATEGORY_OPENABLE);
				// A limit of zero or less adds no extra, so the picker gets no limit.
				if (maxVideoSize > 0)
				{
					videoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxVideoSize);
				}
				if (maxVideoDuration > 0)
				{
					videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoDuration);
				}
				activity.startActivityForResult(videoIntent, REQUEST_PICK_VIDEO);
				break;
			case SOURCE_AUDIO:
				Intent audioIntent = new Intent();
				audioIntent.setAction(Intent.ACTION_GET_CONTENT);
				audioIntent.setType("audio/*");
				audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
				if (maxVideoSize > 0)
				{
					audioIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxDocumentSize);
				}
				activity.startActivityForResult(audioIntent, REQUEST_PICK_AUDIO);
				break;
			case SOURCE_DOCUMENT:
			case SOURCE_DOCUMENT_ALT:
				String[] mimeTypes = {
						"application/msword",
						"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
						"text/plain"
				};
				Intent documentIntent = new Intent();
				documentIntent.setAction(Intent.ACTION_GET_CONTENT);
				// The three accepted MIME types go in EXTRA_MIME_TYPES and, joined by '|', in the
				// type; the returned path is still checked by extension in sendDocumentFile.
				documentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
				documentIntent.setType(
						"application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document" +
								"|text/plain");
				documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
				if (maxDocumentSize > 0)
				{
					documentIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxDocumentSize);
				}
				activity.startActivityForResult(documentIntent, REQUEST_PICK_DOCUMENT);
				break;
			case SOURCE_IMAGE:
			default:
				// Picks from the external image MediaStore; the chosen URI comes back under
				// REQUEST_PICK_IMAGE.
				Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
				pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				activity.startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
				break;
		}
	}
	
	private void launchCamera()
	{
		// The camera writes the full image to tempPhotoFile instead of returning it, which is why
		// REQUEST_CAPTURE_IMAGE reads that file and ignores the result intent.
		Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		// 兼容 Android 7.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			Uri imageUri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		else
		{
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
		}
		activity.startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
	}
	
	public void setListener(PickerCallback listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Values below 10 are ignored and the previous limit, 60 by default, stays.
	 */
	public void setMaxVideoDuration(int maxVideoDuration)
	{
		if (maxVideoDuration >= 10)
		{
			this.maxVideoDuration = maxVideoDuration;
		}
	}
	
	/***
	 * 校验视频时长和大小是否满足条件，并上传到服务器
	 *
	 * @param path
	 */
	public void checkVideoAndUpload(final String path)
	{
		// Reading the file size and preparing a MediaPlayer run on a background thread; the toast
		// and the upload request go back to the UI thread.
		BackgroundExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				long size = getFileSizeKb(new File(path));
				int duration = getVideoDuration(path);
				int errCode = 0;
				// A failed duration read gives -1 and passes this check. Size is checked second,
				// so when both limits fail the size message wins: a 70 s, 60 MB (61,440 KB) video
				// gets errCode 2.
				if (maxVideoDuration > 0 && duration > maxVideoDuration)
				{
					errCode = 1;
				}
				if (maxVideoSize > 0 && size > maxVideoSize / 1024)
				{
					errCode = 2;
				}
				if (errCode > 0)
				{
					final int capturedError = errCode;
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if (capturedError == 1)
							{
								activity.toast(
										"请选择视频时长小于" + maxVideoDuration + "s的mp4视频");
							}
							else if (capturedError == 2)
							{
								// With the default limit this shows 52,428,800 / 1024 / 1024 =
								// 50.00.
								activity.toast(String.format(Locale.CHINA,
										"请选择视频文件小于%.2fM的mp4视频",
										(double) (maxVideoSize) / 1024 / 1024));
							}
							activity.hideLoadingDialog();
						}
					});
				}
				else
				{
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Request type 488 is the one onSuccess and onFailure treat as a video
							// upload, reporting through uploadVideoSuccess.
							Request2 request = RequestFactory.create(488, new File(path));
							activity.execute(request, MediaPicker.this);
						}
					});
				}
			}
		});
	}
	
	/**
	 * Only storage read permission is checked, for every pick type. When it is missing, the type
	 * is saved and the rationale shown; a grant then calls this method again with the saved type.
	 */
	public void pickWithPermission(int type)
	{
		int readPermission =
				ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
		if (readPermission == PackageManager.PERMISSION_GRANTED)
		{
			launchPicker(type);
		}
		else
		{
			pendingPickType = type;
			showPermissionRationale(PERMISSION_ALBUM);
		}
	}
	
	/**
	 * The name is stored before the permission check, so it survives a permission round trip.
	 */
	public void pickFile(int type, String fileName)
	{
		pendingFileName = fileName;
		pickWithPermission(type);
	}
	
	/***
	 * 上传图片
	 *
	 * @param imageUri
	 */
	private void uploadAvatar(Uri imageUri)
	{
		try
		{
			// The decoded bitmap is kept in the field so that onSuccess can write it to the local
			// image cache once the server returns an image id. Any exception here skips the upload,
			// shows a toast and reports cancel.
			bitmap = decodeUri(imageUri, null);
			// The whole decoded bitmap is sent as a Base64 string inside the request entity;
			// request type 23 marks it for onSuccess.
			String b64 = DensityUtils.bitmapToBase64(bitmap);
			SendUploadAvatarEntity sendUploadPrivateEntity = new SendUploadAvatarEntity();
			sendUploadPrivateEntity.module_name = MODULE_NAME;
			sendUploadPrivateEntity.suffix_name = IMAGE_SUFFIX;
			sendUploadPrivateEntity.base64_str = b64;
			// user_id stays unset when there is no user info.
			if (OwnApplicationLike.getUserInfo() != null)
			{
				sendUploadPrivateEntity.user_id = OwnApplicationLike.getUserInfo().user_id;
			}
			Request2 request2 = RequestFactory.create(23, sendUploadPrivateEntity);
			activity.executeLoadingCanStop(request2, this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			activity.toast("访问文件系统异常");
			if (listener != null)
			{
				listener.cancel();
			}
		}
	}
	
	@Override
	public void onFailure(Request2 request, String message)
	{
		// A failed video upload is reported through uploadVideoSuccess with an empty string, so
		// callers must treat empty as failure. Other failures only show the server message.
		if (request.getRequestType() == 488)
		{
			if (listener != null)
			{
				listener.uploadVideoSuccess("");
			}
		}
		else
		{
			activity.toast(message);
		}
		activity.hideLoadingDialog();
	}
	
	@Override
	public void onSuccess(Request2 request, AbsResult result)
	{
		// A video upload whose r flag is false is reported with an empty string, as in onFailure.
		if (request.getRequestType() == 488)
		{
			if (listener != null)
			{
				Logger2.debug("result:msg:" + result.getMsg() + "\tdata:" + result.getData());
				listener.uploadVideoSuccess(result.getR() ? (String) result.getData() : "");
			}
		}
		else
		{
			if (result.getR())
			{
				// Only request type 23, the avatar upload, has a success handler here; any other
				// successful type just closes the loading dialog.
				if (request.getRequestType() == 23)
				{
					activity.toast("上传头像成功");
					UploadAvatarEntity entity = (UploadAvatarEntity) result.getT();
					GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);
					if (bitmap != null)
					{
						// The uploaded bitmap is saved as a JPEG at the local path for the
						// returned image id. A write error is only logged, and uploadSuccess still
						// runs.
						final File bitmapToFile = new File(AppConfig.getImageUrl(entity.image_id));
						try
						{
							OutputStream OutPutStream = new FileOutputStream(bitmapToFile);
							final BufferedOutputStream outputStream = new BufferedOutputStream(OutPutStream);
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
							outputStream.flush();
							outputStream.close();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					if (listener != null)
					{
						listener.uploadSuccess(bitmap, entity);
					}
				}
			}
			else
			{
				activity.toast(result.getMsg());
			}
		}
		activity.hideLoadingDialog();
	}
	
	/**
	 * Shows the camera or album choice; each button dismisses the dialog before acting.
	 */
	public void show()
	{
		chooseDialog.show();
	}
	
	/**
	 * Re-encodes as JPEG until the data is at most 1024 whole KB, then decodes it back, so the
	 * result keeps its dimensions but carries JPEG loss. Quality is lowered after each pass, so
	 * the passes run at 100, 100, 90, 80 and so on. Example: 1,049,600 bytes is 1025 KB and loops
	 * again, while 1,049,599 bytes is 1024 KB and stops. A null input gives null.
	 */
	private Bitmap compressBitmap(Bitmap bitmap)
	{
		Bitmap bitmapinput = null;
		if (bitmap != null)
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//这里quality=100表示不压缩)
			int quality = 100;
			while (baos.toByteArray().length / 1024 > 1024)
			{    //循环判断如果压缩后图片是否大于1024kb,大于继续压缩
				baos.reset();//重置baos即清空baos
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
				quality -= 10;
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			bitmapinput = BitmapFactory.decodeStream(bais, null, null);
		}
		return bitmapinput;
		
	}
	
	/***
	 * 按照片的Exif方向旋转拍摄的照片，并重新写入临时文件
	 *
	 * @param photoUri 拍摄照片的uri
	 * @return 旋转后照片的uri，无需旋转或失败时返回原uri
	 */
	private Uri correctPhotoRotation(Uri photoUri)
	{
		String path = TEMP_PHOTO_PATH;
		if (getExifRotation(path) > 0)
		{
			try
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				decodeUri(photoUri, options);
				options.inSampleSize = 4;
				options.inJustDecodeBounds = false;
				Bitmap source =
						decodeUri(photoUri, options);
				int rotation = getExifRotation(path);
				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
						true);
				if (tempPhotoFile.exists())
				{
					tempPhotoFile.delete();
				}
				FileOutputStream stream = new FileOutputStream(tempPhotoFile);
				rotated.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				stream.flush();
				stream.close();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					photoUri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
				}
				else
				{
					photoUri = Uri.fromFile(tempPhotoFile);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return photoUri;
	}
	
	/***
	 * 按比例缩小起来，减少内存消耗
	 *
	 * @param photoPath
	 * @return
	 */
	private Bitmap loadScaledBitmap(Uri photoPath)
	{
		// The first decode with inJustDecodeBounds only fills outWidth and outHeight. The sample
		// factor is the larger side divided by 480 for landscape or by 800 for portrait,
		// truncated. A missing file is logged and leaves bm null, which compressBitmap returns as
		// null.
		Bitmap bm = null;
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;//只解析图片辺缘
			decodeUri(photoPath, options);
			options.inJustDecodeBounds = false;
			int w = options.outWidth;
			int h = options.outHeight;
			float ww = 480f;
			float hh = 800f;
			int be = 1;//be=1表示不缩放
			// Example: 1920x1080 gives be = (int)(1920/480) = 4, and 1080x1920 gives
			// (int)(1920/800) = 2. A square image is sampled by width.
			if (w >= h && w > ww)
			{
				be = (int) (w / ww);
			}
			else if (w < h && h > hh)
			{
				be = (int) (h / hh);
			}
			if (be <= 0)
			{
				be = 1;
			}
			options.inSampleSize = be;
			bm = decodeUri(photoPath, options);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return compressBitmap(bm);
	}
	
	private Bitmap decodeUri(Uri uri, BitmapFactory.Options options) throws FileNotFoundException
	{
		InputStream in = activity.getContentResolver().openInputStream(uri);
		try
		{
			return BitmapFactory.decodeStream(in, null, options);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/***
	 * 读取照片方向
	 *
	 * @param filepath 照片绝对路径
	 * @return 角度
	 */
	public static int getExifRotation(String filepath)
	{
		// Only the three plain rotation tags map to an angle. Normal, flipped or transposed
		// orientations and an unreadable file all give 0, which callers treat as no rotation.
		int degree = 0;
		try
		{
			ExifInterface exif = new ExifInterface(filepath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		return degree;
	}
	
	/***
	 * 获取视频时长
	 *
	 * @param path 本地文件路径
	 * @return 时长（s）, -1表示失败
	 */
	private int getVideoDuration(String path)
	{
		// MediaPlayer reports milliseconds and the seconds are truncated, so 59,999 ms counts as
		// 59 s. The player is released on every path; only IOException becomes -1, and other
		// exceptions propagate.
		int duration;
		MediaPlayer mp = new MediaPlayer();
		try
		{
			mp.setDataSource(path);
			mp.prepare();
			duration = mp.getDuration();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -1;
		}
		finally
		{
			mp.release();
		}
		return (int) (duration / 1000.0);
	}
	
	/***
	 * 检查视频文件大小，返回 bytes/1024 即 Kb
	 *
	 * @param sourceFile
	 * @return 大小（Kb）, -1表示失败
	 */
	private long getFileSizeKb(File sourceFile)
	{
		// Bytes divided by 1024 and truncated, so 1,535 bytes gives 1 KB. A missing or unreadable
		// file gives -1, which passes the size check in checkVideoAndUpload.
		FileChannel fc = null;
		try
		{
			fc = new FileInputStream(sourceFile).getChannel();
			return (long) (fc.size() / 1024.0);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
			return -1;
		}
		finally
		{
			if (fc != null)
			{
				try
				{
					fc.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Canonical paths resolve '..' segments and symbolic links before the prefix test, and the
	 * trailing separator requires the file to lie strictly below the storage root: if the root is
	 * /sdcard, /sdcard/a.mp4 passes while /sdcard itself and /sdcard2/a.mp4 fail. An IOException
	 * counts as outside.
	 */
	private static boolean isInsideExternalStorage(File file)
	{
		try
		{
			String base = Environment.getExternalStorageDirectory().getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.startsWith(base + File.separator);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/***
	 * 校验视频，有问题时不回调
	 *
	 * @param data
	 */
	private void handleVideoResult(Uri data)
	{
		String mediaType = data.toString().toUpperCase();
		if (mediaType.contains("VIDEO") || mediaType.endsWith(".MP4"))
		{
			try
			{
				// 该 fileprovider 的路径去掉前缀后拼到外部存储目录下得到实际路径
				if ("com.tencent.mtt.fileprovider".equals(data.getAuthority()))
				{
					// For this one provider authority, the first ten characters of the URI path
					// are cut and the rest is resolved under external storage; getVideo fires only
					// if that file is inside external storage and exists. A path shorter than ten
					// characters throws, and the catch below drops it.
					String path = data.getPath();
					File tempFile = new File(Environment.getExternalStorageDirectory(),
							path.substring(10, path.length()));
					boolean exists = isInsideExternalStorage(tempFile) && tempFile.exists();
					if (exists)
					{
						videoPath = tempFile.toString();
					}
					else
					{
						videoPath = "";
					}
					Logger2.debug("getVideo videoPath fileprovider:" + tempFile.getPath());
					if (!TextUtils.isEmpty(videoPath))
					{
						if (listener != null)
						{
							listener.getVideo(videoPath);
						}
					}
				}
				else
				{
					// Other URIs are turned into a path by UriPathResolver and passed on without
					// an existence check.
					videoPath = UriPathResolver.getPath(activity, data);
					Logger2.debug("getVideo videoPath:" + videoPath);
					if (listener != null)
					{
						listener.getVideo(videoPath);
					}
				}
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			activity.toast("仅支持MP4视频哦");
		}
	}
	
	/**
	 * Resolves an audio URI the same way as handleVideoResult, without the type check;
	 * sendAudioFile then checks the extension and reports through getFile. The local videoPath
	 * here hides the field, which stays unchanged, and errors go to AppStartup.reportError.
	 */
	private void handleAudioResult(Uri data)
	{
		String videoPath;
		try
		{
			// 该 fileprovider 的路径去掉前缀后拼到外部存储目录下得到实际路径
			if ("com.tencent.mtt.fileprovider".equals(data.getAuthority()))
			{
				String path = data.getPath();
				File tempFile = new File(Environment.getExternalStorageDirectory(), path.substring(10, path.length()));
				boolean exists = isInsideExternalStorage(tempFile) && tempFile.exists();
				if (exists)
				{
					videoPath = tempFile.toString();
				}
				else
				{
					videoPath = "";
				}
				Logger2.debug("yy------ setAudio fileprovider:" + tempFile.getPath());
				sendAudioFile(videoPath);
			}
			else
			{
				videoPath = UriPathResolver.getPath(activity, data);
				Logger2.debug("yy------setAudio audioPath:" + videoPath);
				sendAudioFile(videoPath);
			}
		}
		catch (Exception e)
		{
			AppStartup.reportError(e);
		}
	}
	
	/**
	 * Same resolution as handleAudioResult, with sendDocumentFile doing the extension check and
	 * errors also sent to AppStartup.reportError.
	 */
	private void handleDocumentResult(Uri data)
	{
		String videoPath = "";
		try
		{
			// 该 fileprovider 的路径去掉前缀后拼到外部存储目录下得到实际路径
			if ("com.tencent.mtt.fileprovider".equals(data.getAuthority()))
			{
				String path = data.getPath();
				File tempFile = new File(Environment.getExternalStorageDirectory(), path.substring(10, path.length()));
				boolean exists = isInsideExternalStorage(tempFile) && tempFile.exists();
				if (exists)
				{
					videoPath = tempFile.toString();
				}
				else
				{
					videoPath = "";
				}
				Logger2.debug("yy------ setWord fileprovider:" + tempFile.getPath());
				sendDocumentFile(videoPath);
			}
			else
			{
				videoPath = UriPathResolver.getPath(activity, data);
				Logger2.debug("yy------setWord audioPath:" + videoPath);
				sendDocumentFile(videoPath);
			}
		}
		catch (Exception e)
		{
			Logger2.debug("yy------setWord e:" + e.toString());
			AppStartup.reportError(e);
		}
	}
	
	private void startCrop(Uri photoUri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			Uri mOutPutFileUri = Uri.fromFile(cropPhotoFile);
			intent.setDataAndType(photoUri, "image/*");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
			intent.putExtra("noFaceDetection", false);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		else
		{
			Uri mOutPutFileUri = Uri.fromFile(cropPhotoFile);
			String bigPhotoPath = UriPathResolver.getPath(activity, photoUri);
			intent.setDataAndType(Uri.fromFile(new File(bigPhotoPath)), "image/*");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
		}
		// A 1:1 crop box scaled to 240x240 pixels; onActivityResult reads cropPhotoFile and only
		// checks the returned intent for null.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 240);  // 输出图片大小
		intent.putExtra("outputY", 240);
		intent.putExtra("return-data", true);  // 直接返回bitmap可能会很大，占用内存
		activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
	}
	
	/**
	 * Must be called from the host activity's onActivityResult. A cancel for any request code
	 * reports cancel and stops; request codes not listed fall through and are ignored, so every
	 * result of the host can be passed in.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_CANCELED)
		{
			if (listener != null)
			{
				listener.cancel();
			}
			return;
		}
		switch (requestCode)
		{
			case REQUEST_PICK_IMAGE:
			{
				if (data != null)
				{
					// From Android 7.0 the picked URI is resolved to a file path and wrapped again
					// with this app's FileProvider, so the path must resolve and lie where the
					// provider is configured, or getUriForFile throws.
					Uri photoUri;
					// 兼容 Android 7.0
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						// 从相册选择的图片路径
						File pickPhotoFile = new File(UriPathResolver.getPath(activity, data.getData()));
						// 转成封装后的路径
						photoUri = FileProvider.getUriForFile(activity, fileProviderAuthority, pickPhotoFile);
					}
					else
					{
						photoUri = data.getData();
					}
					// In MODE_CROP the photo goes to the crop activity and is reported later;
					// otherwise a scaled, size-capped bitmap and its URI go straight to getPhoto.
					if (mode == MODE_CROP)
					{
						startCrop(photoUri);
					}
					else
					{
						bitmap = loadScaledBitmap(photoUri);
						if (listener != null)
						{
							listener.getPhoto(bitmap, photoUri);
						}
					}
				}
			}
			break;
			case REQUEST_CAPTURE_IMAGE:
			{
				// The result intent carries no image because EXTRA_OUTPUT was set, so the photo is
				// read from tempPhotoFile, and its rotation is fixed before cropping or scaling.
				if (resultCode == Activity.RESULT_OK)
				{
					Uri photoUri;
					// 兼容 Android 7.0
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						photoUri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
					}
					else
					{
						photoUri = Uri.fromFile(tempPhotoFile);
					}
					photoUri = correctPhotoRotation(photoUri);
					if (mode == MODE_CROP)
					{
						startCrop(photoUri);
					}
					else
					{
						bitmap = loadScaledBitmap(photoUri);
						if (listener != null)
						{
							listener.getPhoto(bitmap, photoUri);
						}
					}
				}
			}
			break;
			case REQUEST_CROP_IMAGE:
				if (data != null)
				{
					final Uri cropImageUri;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						// The crop output is always read from cropPhotoFile; in MODE_CROP it is
						// then uploaded as the avatar.
						cropImageUri = FileProvider.getUriForFile(activity, fileProviderAuthority, cropPhotoFile);
					}
					else
					{
						cropImageUri = Uri.fromFile(cropPhotoFile);
					}
					if (mode == MODE_CROP)
					{
						uploadAvatar(cropImageUri);
					}
					else
					{
						bitmap = loadScaledBitmap(cropImageUri);
						if (listener != null)
						{
							listener.getPhoto(bitmap, cropImageUri);
						}
					}
				}
				break;
			case REQUEST_RECORD_RESULT:
				// The recorder reports success with its own result code instead of RESULT_OK.
				if (resultCode == Mp4RecordActivity.RESULT_CODE)
				{
					Uri recordVideoUri = data.getData();
					if (recordVideoUri != null)
					{
						handleVideoResult(recordVideoUri);
					}
					else
					{
						activity.toast("访问文件系统异常");
					}
				}
				break;
			case REQUEST_PICK_VIDEO:
				if (resultCode == Activity.RESULT_OK)
				{
					Uri pickVideoUri = data.getData();
					if (pickVideoUri != null)
					{
						handleVideoResult(pickVideoUri);
					}
					else
					{
						activity.toast("访问文件系统异常");
					}
				}
				break;
			case REQUEST_PICK_AUDIO:
				if (resultCode == Activity.RESULT_OK)
				{
					Uri pickVideoUri = data.getData();
					if (pickVideoUri != null)
					{
						handleAudioResult(pickVideoUri);
					}
					else
					{
						activity.toast("访问文件系统异常");
					}
				}
				break;
			case REQUEST_PICK_DOCUMENT:
				if (resultCode == Activity.RESULT_OK)
				{
					Uri pickDocumentUri = data.getData();
					if (pickDocumentUri != null)
					{
						handleDocumentResult(pickDocumentUri);
					}
					else
					{
						activity.toast("访问文件系统异常");
					}
				}
				break;
		}
	}
	
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Every result must be granted. The retried actions re-check every required permission, so
		// retrying with one still missing would only show the rationale again.
		if (grantResults.length == 0)
		{
			// An empty result array means the request was interrupted; nothing is retried and no
			// dialog is shown.
			return;
		}
		boolean granted = true;
		for (int grantResult : grantResults)
		{
			granted &= grantResult == PackageManager.PERMISSION_GRANTED;
		}
		if (granted)
		{
			switch (requestCode)
			{
				case PERMISSION_CAMERA:
					// Clicking the dismissed dialog's camera button in code repeats its permission
					// check and then launches the camera.
					takePictureButton.performClick();
					break;
				case PERMISSION_ALBUM:
					pickWithPermission(pendingPickType);
					break;
				case PERMISSION_RECORD:
					launchRecord();
					break;
			}
		}
		else
		{
			// 拒绝授权，引导到设置
			showPermissionDeniedDialog(requestCode);
		}
	}
	
	/**
	 * Keeps the dialog in a field so its own button listeners can dismiss it. An unknown code
	 * leaves the message empty. The settings button opens this app's details page; nothing here
	 * retries the action when the user comes back.
	 */
	private void showPermissionDeniedDialog(int requestCode)
	{
		String hint = "";
		switch (requestCode)
		{
			case PERMISSION_CAMERA:
				hint = "使用相机需要您在设置中打开相机权限和文件存取权限";
				break;
			case PERMISSION_ALBUM:
				hint = "使用相册需要您在设置中打开文件存取权限";
				break;
			case PERMISSION_RECORD:
				hint = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
				break;
		}
		permissionDialog = new ConfirmDialog(activity)
				.setMessage(hint)
				.setDialogCancelable(true)
				.setNegativeButton("取消", new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						permissionDialog.dismissDialog();
					}
				})
				.setPositiveButton("设置", new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						permissionDialog.dismissDialog();
						// 引导到权限设置界面
						Uri packageUri = Uri.parse("package:" + activity.getPackageName());
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
						activity.startActivity(intent);
					}
				});
		permissionDialog.showDialog();
	}
	
	/**
	 * Explains the need first and asks the system only when confirm is tapped; the dialog is built
	 * not cancelable and has only that button. The system answer comes back with the same code to
	 * onRequestPermissionsResult. Unknown codes ask for the camera set.
	 */
	private void showPermissionRationale(int requestCode)
	{
		String info = "";
		String[] permissionsRequired = null;
		switch (requestCode)
		{
			case PERMISSION_CAMERA:
			default:
				permissionsRequired = new String[]
						{
								Manifest.permission.CAMERA,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
						};
				info = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
				break;
			case PERMISSION_ALBUM:
				permissionsRequired =
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
				
				info = "想要使用读取您的相册，拒绝您将无法使用相册功能";
				break;
			case PERMISSION_RECORD:
				permissionsRequired = new String[]
						{
								Manifest.permission.CAMERA,
								Manifest.permission.RECORD_AUDIO,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
						};
				info = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
				break;
		}
		final String[] requested = permissionsRequired;
		final int requestCodeForPermission = requestCode;
		final ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setDialogCancelable(false)
		      .setMessage(activity.getString(R.string.zhl_app_name) + info)
		      .setPositiveButton("确定", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ActivityCompat.requestPermissions(activity, requested, requestCodeForPermission);
				dialog.dismissDialog();
			}
		}).showDialog();
	}
	
	/**
	 * Needs camera, microphone and storage write permission; the recorder gets the same duration
	 * and size limits as the video picker and answers under REQUEST_RECORD_RESULT.
	 */
	public void launchRecord()
	{
		int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
		int recordAudioPermission =
				ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
		int writingPermission =
				ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
				recordAudioPermission == PackageManager.PERMISSION_GRANTED &&
				writingPermission == PackageManager.PERMISSION_GRANTED)
		{
			Mp4RecordActivity.start(activity, maxVideoDuration, maxVideoSize, REQUEST_RECORD_RESULT);
		}
		else
		{
			showPermissionRationale(PERMISSION_RECORD);
		}
	}
	
	private void sendAudioFile(String path)
	{
		// The extension test is case-sensitive, so a path ending in .MP3 is refused; an empty path
		// from the fileprovider branch also gets this toast.
		if (!TextUtils.isEmpty(path) && path.endsWith(".mp3"))
		{
			if (listener != null)
			{
				listener.getFile(path, pendingFileName);
			}
		}
		else
		{
			activity.toast("仅支持mp3音频文件哦");
		}
	}
	
	private void sendDocumentFile(String path)
	{
		// Case-sensitive as well: only paths ending in .doc, .docx or .txt are passed on.
		if (!TextUtils.isEmpty(path) &&
				(path.endsWith(".doc") || path.endsWith(".docx") || path.endsWith(".txt")))
		{
			if (listener != null)
			{
				listener.getFile(path, pendingFileName);
			}
		}
		else
		{
			activity.toast("仅支持word、txt文件哦");
		}
	}

	/** Lets the pupil pick a picture from the album (asking for storage access first). */
	public void pickImage()
	{
		pickWithPermission(SOURCE_IMAGE);
	}
}
