/*
 * Launches the app the way the launcher would, by resolving the manifest's MAIN/LAUNCHER activity,
 * then prints its title and every visible text and saves a PNG of the rendered window. The single
 * test builds that activity through Robolectric and drains the main looper so posted work runs. It
 * then walks the view tree recursively and draws the decor view into a bitmap; native graphics
 * mode is what makes that drawing produce real pixels.
 */
package com.talrovan.sorteiofacil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Inicia o app como o Android o inicia: a atividade MAIN/LAUNCHER do manifesto. Mostra os textos
 * da tela e grava target/tela-inicial.png. Roda com: mvn -q test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        // Restricting the intent to this package makes resolution pick this app's launcher entry
        // and no other installed activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no launcher activity is declared, which would fail
        // here with a NullPointerException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // The class is loaded by the name the manifest gives, so the test follows whichever
        // activity is declared as launcher; setup drives it through create, start and resume and
        // makes it visible.
        Activity tela = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The cast assumes the launcher activity is an AppCompatActivity that has a support action
        // bar.
        System.out.println("Tela: " + info.name + " - " + ((AppCompatActivity) tela).getSupportActionBar().getTitle());
        imprimirTextos(tela.getWindow().getDecorView());

        View decor = tela.getWindow().getDecorView();
        // The size comes from the layout done during setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Assumes a target directory exists in the working directory, as it does under a Maven
        // run.
        try (FileOutputStream out = new FileOutputStream("target/tela-inicial.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: target/tela-inicial.png");
    }

    private static void imprimirTextos(View view) {
        // isShown skips texts under hidden or gone ancestors, and since a TextView is not a
        // ViewGroup the recursion stops there.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) imprimirTextos(((ViewGroup) view).getChildAt(i));
        }
    }
}
