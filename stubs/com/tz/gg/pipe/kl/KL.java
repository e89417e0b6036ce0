// Stand-in for the KL content SDK, a third-party service: it only records whether it is enabled.
package com.tz.gg.pipe.kl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(path = "/kls/kl")
public class KL implements IProvider {
    private boolean enabled;

    @Override
    public void init(Context context) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
