/*
 * Exposes three script-callable image methods on an APICloud module: size decodes a picture and
 * reports its pixel width and height, transform scales and center-crops a picture into a PNG
 * thumbnail, and clearCache deletes a directory tree. Paths from the script go through
 * makeRealPath, and an unresolved destination falls back to the app's external cache directory
 * plus "/thumbnailUtil". transform and clearCache store their context in the moduleContext field
 * before anything else, because SaveImage reads that field to send its result. Every reply is
 * built as a ret and err JSON pair and handed to context.error with false as the last argument.
 */
package com.dorrobex.uzthumbnailUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * * Creates thumbnails and reads picture size information
 *
 */
public class UzThumbnailUtil extends UZModule {

	/**
	 * Overwritten on each size or transform call, so it holds only the latest request's source
	 * path.
	 */
	private String photoPath;
	private String realPath;
	/**
	 * Set by transform and clearCache, then read by SaveImage, which has no context parameter of
	 * its own.
	 */
	private UZModuleContext moduleContext;

	public UzThumbnailUtil(UZWebView webView) {
		super(webView);
	}
	/**
	 * * js 调用模块方法 获取本地图片大小并返回
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_size(UZModuleContext moduleContext) {
		// 原图的路径
		photoPath = moduleContext.optString("srcPath");
		// 将包含apicloud标识的路径转成真实路径
		realPath = makeRealPath(photoPath);
		// 获取bitmap
		Bitmap bitmap = getBitmap(realPath);
		// Null covers a missing file, a stream that cannot be opened and data BitmapFactory cannot
		// decode, all reported as 0 by 0.
		if (bitmap == null) {
			getPicMessageBack(moduleContext, false, 0, 0);
			return;
		}
		// 计算原有图片的宽高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if(width == 0 || height == 0){
			getPicMessageBack(moduleContext,false, width, height);
		}else{
			getPicMessageBack(moduleContext,true, width, height);
		}
		// Freed only after the reply is sent, because the reply needs the dimensions.
		bitmap.recycle();
	}

	/**
	 * * js 调用模块方法 创建缩略图并返回相应内容
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_transform(UZModuleContext moduleContext) {
		// 获取参数
		this.moduleContext = moduleContext;
		// 获取缩略图保存文件夹的路径参数
		String destPath = moduleContext.optString("destPath");
		// 获取缩略图的命名
		String imgName = moduleContext.optString("imgName");
		// 尝试获取制定路径
		String _path = moduleContext.makeRealPath(destPath);
		// A null result from resolving destPath sends the thumbnail to the default cache folder.
		if (_path == null) {
			_path = mContext.getExternalCacheDir() + "/thumbnailUtil";
		}
		// 获取文件名
		if(imgName.equals("")){
			// An empty name becomes the current epoch milliseconds, for example "1700000000000",
			// and SaveImage adds ".png".
			imgName = System.currentTimeMillis()+"";
		}
		
		// 获取图片的路径
		photoPath = moduleContext.optString("srcPath");
		// 将包含apicloud标识的路径转成真实路径
		realPath = makeRealPath(photoPath);
		// 获取图片
		Bitmap bitmap = getBitmap(realPath);
		// 获取缩略图的目标宽高
		JSONObject obj_size = moduleContext.optJSONObject("size");
		// Without a size object both values stay 0, so centerSquareScaleBitmap returns null and
		// SaveImage reports "bitmap is null".
		int width = 0;
		int height = 0;
		
		if (obj_size != null) {
			width = obj_size.optInt("w");
			height = obj_size.optInt("h");
		}
		// 返回一个缩略图
		bitmap = centerSquareScaleBitmap(bitmap, width, height);
		// 保存文件
		SaveImage(bitmap, imgName, _path);
	}

	/**
	 * * js 调用模块方法 清除指定路径缓存文件
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_clearCache(UZModuleContext moduleContext) {
		this.moduleContext = moduleContext;
		// 获取路径
		String destPath = moduleContext.optString("destPath");
		// 尝试获取制定路径
		String _path = moduleContext.makeRealPath(destPath);
		// Uses the same default folder as transform, so clearing with an empty destPath removes
		// thumbnails saved with an empty destPath.
		if (_path == null) {
			_path = mContext.getExternalCacheDir() + "/thumbnailUtil";
		}
		File file = new File(_path);
		if(file.exists()){
			// 清缓存
			DeleteFile(file, moduleContext);
			deleteCacheBack(moduleContext,true,"清除成功");
		}else{
			deleteCacheBack(moduleContext,false,"文件夹不存在");
		}
		
		
	}

	/**
	 * * 删除指定文件
	 * 
	 * @param file
	 */
	public void DeleteFile(File file, UZModuleContext moduleContext) {
		if (!file.exists())
			return;
		// Children are removed before their parent, because File.delete only removes an empty
		// directory.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] allFiles = file.listFiles();
			// listFiles returns null when the path cannot be listed, and then only the directory
			// itself is tried.
			if (allFiles == null || allFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < allFiles.length; i++) {
				DeleteFile(allFiles[i], moduleContext);
			}
			file.delete();
		}
	}

	/**
	 * * 将处理好的aipcloud路径转化为输入流 并返回Bitmap对象
	 * 
	 * @param uriString
	 */
	public Bitmap getBitmap(String uriString) {
		Bitmap bitmap = null;
		InputStream ins = null;
		try {
			ins = UZUtility.guessInputStream(uriString);
			bitmap = BitmapFactory.decodeStream(ins);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The stream is closed whether decoding worked or not, and the result is null when
		// decoding failed.
		if (ins != null) {
			try {
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int width,int height) {
		// Null input or a non-positive target gives null, which SaveImage turns into an error
		// reply.
		if (null == bitmap || width <= 0 || height <= 0) {
			return null;
		}

		Bitmap result;
		int widthOrg = bitmap.getWidth();
		int heightOrg = bitmap.getHeight();
		double picWidth = (widthOrg*1.0);
		double picHeight = (heightOrg*1.0);
		double needWidth = (width*1.0);
		double needHeight = (height*1.0);
		// 原图的长宽比
		float picRatio =(float)(picWidth/picHeight);
		// 指定要求的长宽比
		float needRatio =(float)(needWidth/needHeight);
		float scaledWidth;
		float scaledHeight;
		try {
			// 保存最后的宽度和高度
			if(picRatio >= needRatio){
				//原先为处理过的长宽比 大于需要的长宽比
				scaledWidth = (float) (picWidth*needHeight/picHeight);
				scaledHeight = (float) needHeight;
			}else{
				scaledWidth = (float) needWidth;
				scaledHeight = (float) (picHeight*needWidth/picWidth);
			}
			// 大图片缩放
			result = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
			// 生成最后的缩略图
			result = Bitmap.createBitmap(result, (int)((scaledWidth-width)/2.0F), (int)((scaledHeight-height)/2.0F), width, height);
		} catch (Exception e) {
			// Any failure while scaling or cropping returns null instead of throwing to the
			// script.
			return null;
		}
		return result;
	}

	/**
	 * 保存方法
	 * 
	 * @param bitmap
	 */
	private void SaveImage(Bitmap bitmap, String imgName, String path) {
		File dir = new File(path);
		// 创建文件夹
		dir.mkdirs();
		// 文件名
		imgName += ".png";
		// 创建文件
		File file = new File(dir, imgName);
		try {
			String dirPath = dir.getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath += File.separator;
			}
			// Rejects names whose canonical file falls outside the folder, such as "../x", by
			// requiring the folder path plus a separator as its prefix.
			if (!file.getCanonicalPath().startsWith(dirPath)) {
				getCallBack(moduleContext, "错误信息为:imgName " + imgName, false);
				return;
			}
			if (bitmap == null) {
				getCallBack(moduleContext, "错误信息为:bitmap is null", false);
				return;
			}
			FileOutputStream fileOut = new FileOutputStream(file);
			// PNG is lossless, so Android ignores the quality value of 70.
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOut);
			// The reported path uses the caller's path string, not the canonical one.
			String bitName = path + "/" + imgName;
			getCallBack(moduleContext, bitName, true);
			fileOut.flush();
			fileOut.close();
		} catch (Exception e) {
			getCallBack(moduleContext, "错误信息为:"+e.toString(), false);
			e.printStackTrace();
		}

	}

	/**
	 * * 封装回调方法get
	 * 
	 * @param context
	 */
	private void getCallBack(UZModuleContext context, String bitName, boolean flag) {
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		if (flag) {
			try {
				ret.put("destPath", bitName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				err.put("destPath", bitName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		context.error(ret, err, false);
	}

	/**
	 * * 封装回调方法返回图片宽高信息
	 * 
	 * @param context
	 */
	private void getPicMessageBack(UZModuleContext context, boolean flag, int picWidth, int picHeight) {
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		// On success the string values are also passed to context.success, and in both branches
		// the pair then goes to context.error.
		if (flag) {
			try {
				ret.put("w", picWidth + "");
				ret.put("h", picHeight + "");
				context.success(ret, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				err.put("picWidth", picWidth + "");
				err.put("picHeight", picHeight + "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		context.error(ret, err, false);
	}

	/**
	 * * 封装回调方法返回缓存信息
	 * 
	 * @param context
	 */
	private void deleteCacheBack(UZModuleContext context, boolean flag,String message) {
		JSONObject ret = new JSONObject();
		JSONObject err = new JSONObject();
		if (flag) {
			try {
				ret.put("Message",message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				err.put("Message",message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		context.error(ret, err, false);
	}
	
	
}
