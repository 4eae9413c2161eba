package com.ironsource.environment.b;

import com.facebook.appevents.bHNnsrMrYxwzcvhZkZ_2;

import java.util.List;

import strings.StringDecoder;

public final class a {
    public final List<String> rZnThwbhzn = bHNnsrMrYxwzcvhZkZ_2.nZsZQBMs(StringDecoder.decodeString(""));
}
