/*
 * Shows a repository search page in a WebView and turns a tapped search result into a source link
 * on the clipboard. The back button walks the page history before closing the screen, and the
 * close button leaves at once. Any link without "gitee_search" in it opens in the same view. A
 * link with that marker is cut down to a repository path and looked up through SourceChannelUtil.
 * If the lookup gives a URL, it is copied to the clipboard; if not, a failure toast is shown.
 * Pages with SSL errors are never loaded.
 */
package org.evvovo.v5.activity.source

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.fungolive.databinding.ActivitySourceSearchWebBinding
import org.evvovo.v5.utils.SourceChannelUtil

class SourceSearchWebActivity : BaseActivity<ActivitySourceSearchWebBinding>() {
    override fun initViewModel() {
    }

    override fun initView() {
        binding.imgBack.setOnClickListener {
            if (binding.web.canGoBack()) {
                binding.web.goBack()
            } else {
                finish()
            }
        }
        binding.imgClose.setOnClickListener {
            finish()
        }
        binding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Ordinary navigation stays inside this view, so the back button can step through
                // it with canGoBack.
                return if (url.contains("gitee_search").not()) {
                    view.loadUrl(url)
                    false
                } else {
                    // Strip the query and host, then the repository sub-page suffixes
                    val end = url.lastIndexOf("?")
                    var channelLink = url.substring(0, end)
                    channelLink = channelLink.substring(channelLink.indexOf(".com", 0, false) + 4)
                    channelLink =
                        channelLink.replace("/members", "").replace("/stargazers", "")
                            .replace("/watchers", "")
                    val channelUrl = SourceChannelUtil.getInstance().getUrl(channelLink)
                    // A null or blank result from the lookup counts as failure, so an empty string
                    // is never copied.
                    if (channelUrl.isNullOrBlank()) {
                        ToastUtils.showShort("获取源失败")
                    } else {
                        ClipboardUtils.copyText(channelUrl)
                        ToastUtils.showShort("链接已复制到剪贴板")
                    }
                    // Returning true marks the tap as handled, so the WebView does not load the
                    // result page.
                    true
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Cancelling stops the load on any certificate error; the page is not shown.
                handler.cancel()
            }
        }
    }

    override fun initData() {
        // The first page searches for "tvbox" repositories, sorted by star count.
        binding.web.loadUrl("https://search.gitee.com/?type=repository&q=tvbox&sort=stars_count")
    }
}
