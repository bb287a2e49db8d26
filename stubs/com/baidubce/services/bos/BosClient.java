// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.services.bos.model.AppendObjectRequest;
import com.baidubce.services.bos.model.AppendObjectResponse;
import com.baidubce.services.bos.model.BosObject;
import com.baidubce.services.bos.model.CreateBucketResponse;
import com.baidubce.services.bos.model.GetObjectRequest;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Keeps each bucket as a folder and each object as a file under it. */
public class BosClient {
    private final File root = new File(System.getProperty("java.io.tmpdir"), "bos");
    private final BosClientConfiguration config;

    public BosClient(BosClientConfiguration config) {
        this.config = config;
    }

    private File bucket(String bucketName) {
        return new File(root, bucketName);
    }

    private File object(String bucketName, String key) {
        return new File(bucket(bucketName), key);
    }

    public boolean doesBucketExist(String bucketName) {
        return bucket(bucketName).isDirectory();
    }

    public CreateBucketResponse createBucket(String bucketName) {
        File dir = bucket(bucketName);
        if (dir.isDirectory()) {
            throw new BceServiceException(409, "BucketAlreadyExists", "bucket exists: " + bucketName);
        }
        if (!dir.mkdirs()) {
            throw new BceClientException("cannot create bucket " + bucketName);
        }
        return new CreateBucketResponse(dir.getPath());
    }

    public void deleteBucket(String bucketName) {
        File dir = bucket(bucketName);
        String[] left = dir.list();
        if (left == null) {
            throw new BceServiceException(404, "NoSuchBucket", "no bucket " + bucketName);
        }
        if (left.length > 0) {
            throw new BceServiceException(409, "BucketNotEmpty", "bucket not empty: " + bucketName);
        }
        dir.delete();
    }

    public void deleteObject(String bucketName, String key) {
        if (!object(bucketName, key).delete()) {
            throw new BceServiceException(404, "NoSuchKey", "no object " + key);
        }
    }

    public PutObjectResponse putObject(String bucketName, String key, File file) {
        try {
            return putObject(bucketName, key, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new BceClientException(e.getMessage(), e);
        }
    }

    public PutObjectResponse putObject(String bucketName, String key, InputStream input) {
        return write(bucketName, key, input, false);
    }

    public PutObjectResponse putObject(String bucketName, String key, String value) {
        return putObject(bucketName, key, value.getBytes(StandardCharsets.UTF_8));
    }

    public PutObjectResponse putObject(String bucketName, String key, byte[] value) {
        return putObject(bucketName, key, new ByteArrayInputStream(value));
    }

    public PutObjectResponse putObject(String bucketName, String key, File file, ObjectMetadata metadata) {
        return putObject(bucketName, key, file);
    }

    public PutObjectResponse putObject(String bucketName, String key, InputStream input, ObjectMetadata metadata) {
        return putObject(bucketName, key, input);
    }

    public PutObjectResponse putObject(String bucketName, String key, String value, ObjectMetadata metadata) {
        return putObject(bucketName, key, value);
    }

    public PutObjectResponse putObject(String bucketName, String key, byte[] value, ObjectMetadata metadata) {
        return putObject(bucketName, key, value);
    }

    public AppendObjectResponse appendObject(String bucketName, String key, File file) {
        try {
            return appendObject(bucketName, key, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new BceClientException(e.getMessage(), e);
        }
    }

    public AppendObjectResponse appendObject(String bucketName, String key, InputStream input) {
        return appendObject(new AppendObjectRequest(bucketName, key, input));
    }

    public AppendObjectResponse appendObject(String bucketName, String key, String value) {
        return appendObject(bucketName, key, value.getBytes(StandardCharsets.UTF_8));
    }

    public AppendObjectResponse appendObject(String bucketName, String key, byte[] value) {
        return appendObject(bucketName, key, new ByteArrayInputStream(value));
    }

    /** Appends at the object's end; a given offset must equal the object's length. */
    public AppendObjectResponse appendObject(AppendObjectRequest request) {
        File f = object(request.getBucketName(), request.getKey());
        long length = f.length();
        if (request.getOffset() != null && request.getOffset() != length) {
            throw new BceServiceException(409, "OffsetIncorrect",
                    "append offset " + request.getOffset() + " but object length " + length);
        }
        write(request.getBucketName(), request.getKey(), request.getInput(), true);
        return new AppendObjectResponse(f.length());
    }

    public BosObject getObject(String bucketName, String key) {
        return getObject(new GetObjectRequest(bucketName, key));
    }

    public BosObject getObject(GetObjectRequest request) {
        File f = object(request.getBucketName(), request.getKey());
        if (!f.isFile()) {
            throw new BceServiceException(404, "NoSuchKey", "no object " + request.getKey());
        }
        long length = f.length();
        long start = 0;
        long end = length - 1;
        long[] range = request.getRange();
        if (range != null) {
            start = range[0];
            end = Math.min(range[1], length - 1);
        }
        byte[] data = new byte[(int) Math.max(0, end - start + 1)];
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            raf.seek(start);
            raf.readFully(data);
        } catch (IOException e) {
            throw new BceClientException(e.getMessage(), e);
        }
        return new BosObject(new ByteArrayInputStream(data), length);
    }

    /** @return the address of the object: the local file */
    public URL generatePresignedUrl(String bucketName, String key, int expirationInSeconds) {
        try {
            return object(bucketName, key).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new BceClientException(e.getMessage(), e);
        }
    }

    private PutObjectResponse write(String bucketName, String key, InputStream input, boolean append) {
        File f = object(bucketName, key);
        File parent = f.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new BceClientException("cannot create " + parent);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = input; OutputStream out = new FileOutputStream(f, append)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return new PutObjectResponse(hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new BceClientException(e.getMessage(), e);
        }
    }
}
