package app.startup;

import app.config3.ConfigItem;
import strings.StringDecoder;

import ci.w;

import com.facebook.internal.j0_2;
import com.pelvivik.scanner.common.config.room.ConfigDatabase;

import gh.y_2;

import java.util.ArrayList;
import java.util.List;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import sh.p_2;

public final class LanguageCacheLoader extends g_2 implements p_2 {
    public int label;
    public final List $items;

    public LanguageCacheLoader(List list, e_2 continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LanguageCacheLoader(this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageCacheLoader) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 result = a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                a9.w.E(obj);
                ArrayList arrayList = new ArrayList<>();
                List list = this.$items;
                if (list != null) {
                    for (String str : (List<String>) list) {
                        arrayList.add(new ConfigItem(str, j0_2.O().h.e(str)));
                    }
                }
                this.label = 1;
                if (((ConfigDatabase) ConfigDatabase.lazyInstance.getValue()).writeListInTransaction(arrayList, this) == result) {
                    return result;
                }
                break;
            case 1:
                a9.w.E(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return y_2.a;
    }
}
