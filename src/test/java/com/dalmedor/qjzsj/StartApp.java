package com.dalmedor.qjzsj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalmedor.qjzsj.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: starts the stand-in server, opens the launcher activity on a phone-sized screen,
 * lets it settle and saves a picture of the screen to target/start.png.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(ServerTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Ui.launch();
        // the home page has its content; its refresh header closes two seconds later, and the
        // images come from the server meanwhile
        Ui.pause();
        Wait.settle(2000);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is in " + picture.getAbsolutePath());
    }
}
