/*
 * Shows the health records from UserController one per page, starting at the index passed by the
 * list screen, with arrows to step between them. The header text and icon above the pager come
 * from setImageCount, which runs once for the start index and then from onPageSelected when the
 * page changes. iDispPos mirrors the shown page so the arrow clicks know where to step from.
 * Swipes update it through onPageSelected, and clicks update it before moving the pager.
 */
package com.ralrorix.application.View.myhealth;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrorix.application.R;
import com.ralrorix.application.Utility.Utility;
import com.ralrorix.application.View.basicview.TextView;
import com.ralrorix.application.controller.userdetails.UserController;

public class MyHealthRecPreview extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.img_pre)
    ImageView img_pre;
    @Bind(R.id.img_icon)
    ImageView img_icon;

    @Bind(R.id.img_next)
    ImageView img_next;
    @Bind(R.id.image_preview_pager)
    ViewPager imagePreviewPager;
    @Bind(R.id.txt_doc_name)
    TextView txt_doc_name;
    @Bind(R.id.txt_tag_name)
    TextView txt_tag_name;
    @Bind(R.id.txt_name)
    TextView txt_name;
    ImagePreviewAdapter imagePreviewAdapter;

    /**
     * Starting index as text, as MyHealthAdapter puts it in the intent.
     */
    String Position = "0";

    int count = 0;
    Toolbar toolbar;
    int iDispPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhealthpreview);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        // Set a Toolbar to replace the ActionBar.
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_black_24dp);
        iDispPos = 0;

        // Integer.parseInt throws if the extra is missing or not a number, and setImageCount
        // throws if the index falls outside the records list.
        Position = getIntent().getStringExtra("Position");
        setImageCount(Integer.parseInt(Position));

        toolbar.getContentInsetStart();
        setSupportActionBar(toolbar);
        // The pager adapter gets the same shared list, so page i and setImageCount(i) describe the
        // same record.
        imagePreviewAdapter = new ImagePreviewAdapter(MyHealthRecPreview.this, UserController.getInstance().getMyHealthRecordsInnerList());
        imagePreviewPager.setAdapter(imagePreviewAdapter);
        imagePreviewPager.setCurrentItem(Integer.parseInt(Position));
        imagePreviewPager.addOnPageChangeListener(this);
        count = Integer.parseInt(Position);
        // The listener is added after the initial page is set, so track it here.
        iDispPos = count;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                finish();
            }
        });

        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with 3 records: from 1 the click goes to 2 and shows page 2. From 2 it
                // goes to 3, which equals the size, so it falls back to 2 and hides the arrow. The
                // first check keeps iDispPos from rising past the size.
                if (iDispPos < UserController.getInstance().getMyHealthRecordsInnerList().size()) {
                    iDispPos++;
                    img_next.setVisibility(View.VISIBLE);
                }
                if (iDispPos == UserController.getInstance().getMyHealthRecordsInnerList().size()) {
                    iDispPos = UserController.getInstance().getMyHealthRecordsInnerList().size() - 1;
                    img_next.setVisibility(View.INVISIBLE);
                }
                imagePreviewPager.setCurrentItem(iDispPos);
            }
        });
        img_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 1 a click moves to page 0 and keeps the arrow; a click while already on 0
                // stays there and hides it.
                if (iDispPos > 0) {
                    iDispPos--;
                    img_pre.setVisibility(View.VISIBLE);
                } else if (iDispPos == 0) {
                    iDispPos = 0;
                    img_pre.setVisibility(View.INVISIBLE);

                }
                imagePreviewPager.setCurrentItem(iDispPos);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Refreshes the header for the new page and, with more than one record, shows both arrows
        // again, undoing any hide from an earlier click.
        setImageCount(position);
        iDispPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setImageCount(int pos) {
        Utility.loadImage(MyHealthRecPreview.this, UserController.getInstance().getMyHealthRecordsInnerList().get(pos).getProfilePic(), img_icon, R.drawable.no_image);
        txt_doc_name.setText(UserController.getInstance().getMyHealthRecordsInnerList().get(pos).getDocName());
        txt_tag_name.setText(UserController.getInstance().getMyHealthRecordsInnerList().get(pos).getTags());
        txt_name.setText(UserController.getInstance().getMyHealthRecordsInnerList().get(pos).getFirstName());

        // Only a single record hides both arrows here. An empty list never gets this far, since
        // get(pos) throws first.
        if (UserController.getInstance().getMyHealthRecordsInnerList().size() == 1) {
            img_next.setVisibility(View.INVISIBLE);
            img_pre.setVisibility(View.INVISIBLE);
        } else {
            img_next.setVisibility(View.VISIBLE);
            img_pre.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }
}
