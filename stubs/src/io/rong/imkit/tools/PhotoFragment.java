// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): shows one photo: the "photo" Uri extra of its activity's intent, or the Uri given to initPhoto;
// initPhoto with a listener also hands back a local file of it (a network photo is downloaded to the cache).
package io.rong.imkit.tools;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sea_monster.resource.Resource;

import io.rong.imkit.widget.AsyncImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PhotoFragment extends Fragment {
    private AsyncImageView mImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImage = new AsyncImageView(inflater.getContext());
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return mImage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Uri uri = getActivity().getIntent().getParcelableExtra("photo");
        if (uri != null) {
            initPhoto(uri);
        }
    }

    public void initPhoto(Uri uri) {
        if (mImage != null) {
            mImage.setResource(new Resource(uri));
        }
    }

    public void initPhoto(Uri uri, Uri thumbnail, PhotoDownloadListener listener) {
        initPhoto(uri);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            listener.onDownloaded(uri);
            return;
        }
        File file = new File(getActivity().getCacheDir(), Integer.toHexString(uri.toString().hashCode()));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(uri.toString()).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                main.post(() -> listener.onDownloaded(Uri.fromFile(file)));
            } catch (IOException e) {
                main.post(listener::onDownloadError);
            }
        }).start();
    }

    public interface PhotoDownloadListener {
        void onDownloaded(Uri file);

        void onDownloadError();
    }
}
