package com.melrario.imageedit.picchooser;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melrario.imageedit.BaseActivity;

/**
 * Activity brings up screen for picking images: first - list of buckets, than
 * if need - images in bucket
 * 
 */
public class SelectPictureActivity extends BaseActivity {

    /**
     * The caller reads the picked image back from the extras "imgPath", "dateTaken" and
     * "imageSize".
     */
    private void returnResult(String imgPath, String dateTaken, long imageSize) {
		Intent result = new Intent();
		result.putExtra("imgPath", imgPath);
		result.putExtra("dateTaken", dateTaken);
		result.putExtra("imageSize", imageSize);

		setResult(RESULT_OK, result);

        finish();
    }

    void showBucket(int bucketId) {
        Bundle bucketArgs = new Bundle();
        // Passed to the image list as the "bucket" argument.
        bucketArgs.putInt("bucket", bucketId);

        Fragment newFragment = new ImagesFragment();
        newFragment.setArguments(bucketArgs);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Replace whatever is in the content view with this 
        // fragment, and add the transaction to the back stack so the user can 
        // navigate back
        transaction.replace(android.R.id.content, newFragment);
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		init();

		// Default result, so leaving without picking reports RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		if (savedInstanceState != null) return;

		Fragment newFragment = new BucketsFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// The bucket list is not put on the back stack, so back from it finishes the activity.
		transaction.replace(android.R.id.content, newFragment);
		transaction.commit();
	}

	void onImagePicked(String imgPath, String dateTaken, long imageSize) {
		returnResult(imgPath, dateTaken, imageSize);
	}
}
