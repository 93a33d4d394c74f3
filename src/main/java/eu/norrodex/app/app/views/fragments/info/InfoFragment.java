/*
 * Shows an HTML string in a TextView with tappable links. The string comes from setInfoText,
 * survives saved state through @InstanceState, and is rendered once when AndroidAnnotations binds
 * the views and calls onViewCreated.
 */
package eu.norrodex.app.app.views.fragments.info;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import eu.norrodex.app.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_info)
public class InfoFragment extends Fragment {

    @ViewById(R.id.info_box)
    TextView mText;

    @InstanceState
    String mTextInfo = "";

    /**
     * Call this before the views are bound, because the text is read only once in onViewCreated.
     */
    public void setInfoText(String info){
        this.mTextInfo = info;
    }

    @AfterViews
    public void onViewCreated(){

        mText.setText(Html.fromHtml(mTextInfo));
        // Html.fromHtml only produces link spans; this movement method makes taps on them open the
        // links.
        mText.setMovementMethod(LinkMovementMethod.getInstance());
    }



}
