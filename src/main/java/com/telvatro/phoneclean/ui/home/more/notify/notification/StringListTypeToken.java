package com.telvatro.phoneclean.ui.home.more.notify.notification;

import java.util.List;

import reflect.TypeHolder;

public final class StringListTypeToken extends TypeHolder<List<? extends String>> {

}
