package com.tornetro.cutpaste;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.example.freehandcropimage.MainActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

class SaveStickerClickListener implements View.OnClickListener {

    final CropActResult cropResult;

    SaveStickerClickListener(CropActResult cropResult) {
        this.cropResult = cropResult;
    }


    /**
     * Saves the cropped bitmap under a random name, then closes the crop result and both main
     * activities. When saving fails, it says so and closes nothing, so the cut can be saved again.
     */
    public void onClick(View v) {
        File externalFolder = new File(Environment.getExternalStorageDirectory(), "MyStickers");
        externalFolder.mkdirs();
        // Names range from Image-0 to Image-9999, so a repeat name overwrites the earlier sticker.
        String imageName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File saveFile = new File(externalFolder, imageName);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(saveFile)) {
            // The file ends in .jpg but the data is PNG, and PNG ignores the quality value 90.
            cropResult.bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Toast.makeText(cropResult.getApplicationContext(), "Stickker saved in SDcard", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(cropResult.getApplicationContext(), "Sticker not saved", Toast.LENGTH_LONG).show();
            return;
        }
        MainActivity.preview.setImageBitmap(cropResult.bitmap);
        cropResult.finish();
        MainActivity_.instance.finish();
        MainActivity.instance.finish();
    }
}
