// Stand-in for the IronSource SDK's pending download listener: hands the result on to the command's listener.
package com.ironsource.sdk.h;

import com.ironsource.sdk.k.f;
import com.ironsource.sdk.model.e;

public class b$1 implements f {
    private final f delegate;

    public b$1(b cache, f delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(c file) {
        delegate.a(file);
    }

    @Override
    public void a(c file, e message) {
        delegate.a(file, message);
    }
}
