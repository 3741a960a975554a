package dalvoNor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/** Shows one image full screen. */
public class ImagePriview extends AppCompatActivity {

    public static void start(Context context, String uri) {
        context.startActivity(new Intent(context, ImagePriview.class).putExtra("uri", uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        setContentView(image);
        Picasso.get().load(Uri.parse(getIntent().getStringExtra("uri"))).into(image);
    }
}
