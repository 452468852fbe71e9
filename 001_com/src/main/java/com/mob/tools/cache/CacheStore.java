/*
 * Persists key-value settings as one JSON map per named cache in a "Mob" folder under the app's
 * files directory. open or openVersion must run first: until then every getter returns its default
 * and every put or remove does nothing. Each change updates an in-memory map under its lock, then
 * posts a full JSON snapshot to a shared background handler that overwrites the file. Arbitrary
 * objects are stored as Base64 text of their Java serialization.
 */
package com.mob.tools.cache;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.mob.tools.HandlerHelper;
import com.mob.tools.MobLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;

public class CacheStore {
	private Context context;
	/**
	 * Volatile so that a FileCache created by openVersion on one thread is seen by getters and
	 * putters on others.
	 */
	private volatile FileCache cache;

	public CacheStore(Context context) {
		if (context != null) {
			// Only the application context is kept, so the store does not hold on to the caller's
			// own component; a null context leaves this field null.
			this.context = context.getApplicationContext();
		}
	}

	/**
	 * 获取对象缓存
	 * 
	 * @param key
	 *            KEY值
	 */
	public Object getObject(String key) {
		try {
			// Reads the Base64 text written by putObject; a missing key yields the default "",
			// which returns null here.
			String string = getString(key);
			if (TextUtils.isEmpty(string)) {
				return null;
			}
			byte[] raw = Base64.decode(string, Base64.NO_WRAP);
			ByteArrayInputStream bais = new ByteArrayInputStream(raw);
			ObjectInputStream ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			ois.close();
			return object;
		} catch (Throwable t) {
			// A bad Base64 string, an unknown class or a wrong cast all end here, and the caller
			// gets null.
			MobLog.getInstance().warn(t);
		}
		return null;
	}

	/**
	 * 获取BOOLEAN型缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public boolean getBoolean(String key, boolean defValue) {
		if (cache != null) {
			return cache.getBoolean(key, defValue);
		}
		return defValue;
	}

	/**
	 * 获取INT型缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public int getInt(String key) {
		int defValue = 0;
		if (cache != null) {
			return cache.getInt(key, defValue);
		}
		return defValue;
	}

	/**
	 * 获取INT型缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public int getInt(String key, int defValue) {
		if (cache != null) {
			return cache.getInt(key, defValue);
		}
		return defValue;
	}

	/**
	 * 获取LONG型缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public long getLong(String key) {
		long defValue = 0;
		if (cache != null) {
			return cache.getLong(key, defValue);
		}
		return defValue;
	}

	/**
	 * 获取LONG型缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public long getLong(String key, long defValue) {
		if (cache != null) {
			return cache.getLong(key, defValue);
		}
		return defValue;
	}

	/**
	 * 获取String缓存值
	 * 
	 * @param key
	 *            KEY值
	 */
	public String getString(String key) {
		// Missing keys give "" rather than null, which getObject relies on through its emptiness
		// check.
		String defValue = "";
		if (cache != null) {
			return cache.getString(key, defValue);
		}
		return defValue;
	}

	/**
	 * 开启缓存
	 * 
	 * @param name
	 *            缓存名由缓存库名字+"_"+版本号组成
	 */
	public void open(String name) {
		openVersion(name, 0);
	}

	/**
	 * 开启缓存
	 * 
	 * @param name
	 *            缓存名
	 * @param version
	 *            缓存版本号
	 */
	public void openVersion(String name, int version) {
		// Builds the file name from the two parts, for example "config" with version 2 gives
		// "config_2", and open gives "config_0".
		name += "_" + String.valueOf(version);
		// Replaces any earlier cache and rereads its file from disk; values put into the previous
		// instance are not carried over.
		cache = new FileCache(context, name);
	}

	/**
	 * 设置对象缓存
	 * 
	 * @param key
	 *            KEY值
	 * @param object
	 *            缓存值
	 */
	public void putObject(String key, Object object) {
		try {
			// Null objects are ignored rather than stored; use remove to clear a key.
			if (object == null) {
				return;
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			oos.flush();
			oos.close();
			// NO_WRAP keeps the text on one line, and the same flag is used when getObject decodes
			// it.
			putString(key, Base64.encodeToString(baos.toByteArray(),
					Base64.NO_WRAP));
		} catch (Throwable t) {
			MobLog.getInstance().warn(t);
		}
	}

	/**
	 * 设置BOOLEAN型缓存值
	 * 
	 * @param key
	 *            KEY值
	 * @param value
	 *            缓存值
	 */
	public void putBoolean(String key, Boolean value) {
		if (cache != null) {
			cache.putBoolean(key, value);
		}
	}

	/**
	 * 设置INT型缓存值
	 * 
	 * @param key
	 *            KEY值
	 * @param value
	 *            缓存值
	 */
	public void putInt(String key, Integer value) {
		if (cache != null) {
			cache.putInt(key, value);
		}
	}

	/**
	 * 设置LONG型缓存值
	 * 
	 * @param key
	 *            KEY值
	 * @param value
	 *            缓存值
	 */
	public void putLong(String key, Long value) {
		if (cache != null) {
			cache.putLong(key, value);
		}
	}

	/**
	 * 设置String型缓存值
	 * 
	 * @param key
	 *            KEY值
	 * @param value
	 *            缓存值
	 */
	public void putString(String key, String value) {
		if (cache != null) {
			cache.putString(key, value);
		}
	}

	/**
	 * 删除缓存值
	 * 
	 * @param key
	 *            要删除缓存值的KEY
	 */
	public void remove(String key) {
		if (cache != null) {
			cache.remove(key);
		}
	}

	private static final class FileCache {
		private static Handler writeHandler;
		static {
			// One handler, created once for the class, writes the files for every FileCache
			// instance.
			writeHandler = HandlerHelper.newHandler("s", new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					ErrorCallback errorCallback = null;
					try {
						// A cast that fails leaves errorCallback null, so the write still happens
						// without a callback.
						errorCallback = (ErrorCallback) msg.obj;
					} catch (Throwable t) {
						// 防止未设置错误回调类型，不进行异常处理
					}
					try {
						Bundle data = msg.getData();
						String json = data.getString("json");
						String file = data.getString("file");
						FileOutputStream fos = new FileOutputStream(file);
						OutputStreamWriter osw = new OutputStreamWriter(fos,
								"utf-8");
						try {
							osw.append(json);
							osw.flush();
						} finally {
							osw.close();
						}
						if (errorCallback != null) {
							// A null argument reports that the file was written.
							errorCallback.onError(null);
						}
					} catch (Throwable t) {
						MobLog.getInstance().warn(t);
						if (errorCallback != null) {
							errorCallback.onError(t);
						}
					}
					// Returning false means the Handler's own handleMessage still runs after this
					// callback.
					return false;
				}
			});
		}

		private File file;
		private HashMap<String, Object> values;
		private ErrorCallback errorCallback;
		private JsonHelper jsonHelper;

		@SuppressWarnings("unchecked")
		public FileCache(Context context, String name) {
			values = new HashMap<String, Object>();
			try {
				// With a null context the file stays null, so load throws when it calls
				// file.exists(). The constructor logs that error and keeps an empty map, and
				// putValue then never schedules a write.
				if (context != null) {
					// 创建缓存文件
					File baseFile = new File(context.getFilesDir(), "Mob"); // 创建mob文件夹
					file = new File(baseFile, name);
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					if (!file.exists()) {
						file.createNewFile();
					}
				}
				// Created before load, because load parses the file through it.
				jsonHelper = new JsonHelper();

				// 读取数据
				load();
			} catch (Throwable t) {
				MobLog.getInstance().error(t);
			}
		}

		private Object getValue(String name) {
			synchronized (values) {
				return values.get(name);
			}
		}

		@SuppressWarnings("unchecked")
		private void load() {
			synchronized (values) {
				if (file.exists()) {
					try {
						// 读取文件
						FileInputStream fis = new FileInputStream(file);
						InputStreamReader isw = new InputStreamReader(fis,
								"utf-8");
						BufferedReader reader = new BufferedReader(isw);
						StringBuilder stringBuilder = new StringBuilder();
						String line = reader.readLine();
						while (line != null) {
							// Joins lines with "\n" and drops the final line break, so text spread
							// over several lines reaches the parser intact.
							if (stringBuilder.length() > 0) {
								stringBuilder.append("\n");
							}
							stringBuilder.append(line);
							line = reader.readLine();
						}
						reader.close();
						String jsonString = stringBuilder.toString();
						// Replaces the empty map from the constructor. If parsing fails, the
						// warning is logged and the empty map stays.
						values = (HashMap<String, Object>) jsonHelper
								.fromJson(jsonString);
					} catch (Throwable t) {
						MobLog.getInstance().warn(t);
					}
				}
			}
		}

		private void putValue(String name, Object data) {
			synchronized (values) {
				values.put(name, data);
				// Serializes the whole map while holding the lock, so each message carries a
				// consistent snapshot. The file is overwritten each time, so the last processed
				// message decides what is on disk.
				if (writeHandler != null && jsonHelper != null && file != null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					String jsonString = jsonHelper.toJson(values);
					bundle.putString("json", jsonString);
					bundle.putString("file", file.getAbsolutePath());
					msg.setData(bundle);
					msg.what = 1;
					msg.obj = errorCallback;
					writeHandler.sendMessage(msg);
				}
			}
		}

		public boolean getBoolean(String name, boolean def) {
			Object value = getValue(name);
			if (value != null) {
				// Booleans are stored as the byte 1 or 0 by putBoolean, so only a stored value of
				// 1 reads as true; a stored 2 reads as false.
				return ((Number) value).byteValue() == 1;
			}
			return def;
		}

		public int getInt(String name, int def) {
			Object value = getValue(name);
			if (value != null) {
				// Casting to Number rather than Integer accepts whatever numeric type is stored.
				// For example, 300 stored as a long still reads back here as 300.
				return ((Number) value).intValue();
			}
			return def;
		}

		public long getLong(String name, long def) {
			Object value = getValue(name);
			if (value != null) {
				return ((Number) value).longValue();
			}
			return def;
		}

		public String getString(String name, String def) {
			Object value = getValue(name);
			if (value != null) {
				return (String) value;
			}
			return def;
		}

		public void putBoolean(String name, boolean value) {
			putByte(name, (byte) (value ? 1 : 0));
		}

		public void putByte(String name, byte value) {
			putValue(name, value);
		}

		public void putInt(String name, int value) {
			putValue(name, value);
		}

		public void putLong(String name, long value) {
			putValue(name, value);
		}

		public void putString(String name, String value) {
			putValue(name, value);
		}

		public void remove(String name) {
			// Removal stores null under the key instead of deleting it; every getter treats null
			// as absent and returns its default.
			putValue(name, null);
		}
	}

	/**
	 * The callback is carried with each write message and run on the handler's thread after the
	 * file write finishes or fails.
	 */
	public static interface ErrorCallback {
		/**
		 * 当要写入的缓存内容被保存到硬盘后，此回调被执行。 若参数t为null，则说明缓存数据保存成功。
		 * 若保存过程出现异常，则参数为异常信息
		 * 
		 * @param t
		 *            异常信息
		 */
		void onError(Throwable t);
	}
}
