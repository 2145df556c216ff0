package net.fendalix;

import ci.f0_2;

import hi.e_2;

public final class ReportService {
    public final e_2 scope;

    public static final ReportService instance = ReportHolder.INSTANCE;

    public ReportService() {
        this.scope = com.bumptech.glide.c_2.a(f0_2.b);
    }
}
