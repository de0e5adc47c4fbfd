/*
 * Binds a row of type 1 from its TextChainAd. The title is rewritten through
 * APPUtils.getYunbiReplace, and a hot tag appears for one title. The icon comes from a URL when
 * present, or else from a local drawable picked by title, and the title text is shown last.
 */
package org.evvovo.v3.adapter.textchain;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TextChainItem;
import org.evvovo.v3.model.TextChainAd;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.evvovo.v4.utils.APPUtils;
import org.melvetor.danmaku.helper.ImageLoader;

public class TextChainDelegate implements ItemViewDelegate<TextChainItem> {

    private Context context;

    public TextChainDelegate(Context context) {
        this.context = context;
    }


    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {
        TextChainAd textChainAd = item.getTextChainAd();

        // Writes the replaced title back into the model, so later binds of the same item run the
        // replacement on already replaced text.
        textChainAd.setTitle(APPUtils.getYunbiReplace(textChainAd.getTitle()));
        // Both sides pass through the same replacement, so the match holds whatever the
        // replacement does to that literal.
        if(textChainAd.getTitle().equals(APPUtils.getYunbiReplace("云币任务"))){
            holder.getView(R.id.iv_tag_hot).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_tag_hot).setVisibility(View.GONE);
        }

        // Blank icon: the title is matched against three string resources; a title matching none
        // of them gets no image call, leaving the image view's current contents.
        if (StringUtils.isBlank(textChainAd.getIcon())) {
            if (context.getString(R.string.find_shake).equals(textChainAd.getTitle())) {
                holder.setImageResource(R.id.itemImage, R.drawable.find_shake);
            } else if (context.getString(R.string.find_guess).equals(textChainAd.getTitle())) {
                holder.setImageResource(R.id.itemImage, R.drawable.find_event);
            } else if (context.getString(R.string.find_navigator).equals(textChainAd.getTitle())) {
                holder.setImageResource(R.id.itemImage, R.drawable.find_navigate);
            }
        } else {
            ImageLoader.getInstance().loadImage(context, textChainAd.getIcon(),
                    holder.<ImageView>getView(R.id.itemImage),
                    ImageLoaderOptions.getOptionAvata());
        }

        holder.setText(R.id.itemName, textChainAd.getTitle());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_text_chain;
    }

}
