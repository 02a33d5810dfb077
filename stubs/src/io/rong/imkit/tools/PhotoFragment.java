// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): shows one photo: the "photo" Uri extra of its activity's intent, or the Uri given to initPhoto.
package io.rong.imkit.tools;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sea_monster.resource.Resource;

import io.rong.imkit.widget.AsyncImageView;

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
}
