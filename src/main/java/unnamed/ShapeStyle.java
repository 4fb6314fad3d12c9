package unnamed;

/**
 * Shape keys of the template families (ShapeParams.color), in agr's space. The lettered
 * styles of PatternTemplatesA/B are the keys of the same letter (STYLE_x = x, STYLE_X_ALT = X):
 * the pieces confirm it (STYLE_F/G and STYLE_H/I interlock, and the shaped patterns of both
 * families then cover the canvas exactly once). The other names were matched by their pieces:
 * with these keys the styled patterns of QuadShapeLayout (but 41) and GlyphPathSetTwo cover the
 * canvas exactly once, and the wedges of LevelShapeFactory 18 and the pieces of 19 nearly so. The
 * names follow agr's order where a run of them could be checked, and where two keys give
 * the same outline the one in that order is used. SIDE_CELL, LARGE_COLUMN, SET_ONE_22
 * and the LEVEL20 names could not be matched: they are agr.NONE, a plain cell.
 * LEVEL18_CENTER is the square whose border, PATH_900, is the band of the whole set: a centre
 * square and lines from the canvas corners to it. The wedges split each quarter along that
 * line: DIAGONAL along the main diagonal (top-left and bottom-right), ANTI_DIAGONAL the other.
 */
public final class ShapeStyle {
    /** The round-rect frame: the only key with both a bound and a corner path. */
    public static final int defaultStyle = agr.b;
    public static final int STYLE_F = agr.f;
    public static final int STYLE_G = agr.g;
    public static final int STYLE_B = agr.b;
    public static final int STYLE_C = agr.c;
    public static final int STYLE_D = agr.d;
    public static final int STYLE_H = agr.h;
    public static final int STYLE_I = agr.i;
    public static final int STYLE_J = agr.j;
    public static final int STYLE_K = agr.k;
    public static final int STYLE_L = agr.l;
    public static final int STYLE_M = agr.m;
    public static final int STYLE_N = agr.n;
    public static final int STYLE_O = agr.o;
    public static final int STYLE_P = agr.p;
    public static final int STYLE_Q = agr.q;
    public static final int STYLE_E = agr.e;
    public static final int STYLE_H_ALT = agr.H;
    public static final int STYLE_R = agr.r;
    public static final int STYLE_I_ALT = agr.I;
    public static final int STYLE_S = agr.s;
    public static final int STYLE_T = agr.t;
    public static final int STYLE_U = agr.u;
    public static final int STYLE_V = agr.v;
    public static final int STYLE_X = agr.x;
    public static final int STYLE_Y = agr.y;
    public static final int STYLE_W = agr.w;
    public static final int STYLE_Z = agr.z;
    public static final int STYLE_A_ALT = agr.A;
    public static final int STYLE_B_ALT = agr.B;
    public static final int STYLE_D_ALT = agr.D;
    public static final int STYLE_E_ALT = agr.E;
    public static final int STYLE_C_ALT = agr.C;
    public static final int STYLE_F_ALT = agr.F;
    public static final int STYLE_G_ALT = agr.G;
    public static final int STYLE_J_ALT = agr.J;
    public static final int STYLE_K_ALT = agr.K;
    public static final int STYLE_L_ALT = agr.L;
    public static final int STYLE_M_ALT = agr.M;
    public static final int STYLE_N_ALT = agr.N;
    public static final int STYLE_P_ALT = agr.P;
    public static final int STYLE_O_ALT = agr.O;
    public static final int STYLE_Q_ALT = agr.Q;
    public static final int STYLE_S_ALT = agr.S;
    public static final int STYLE_R_ALT = agr.R;
    public static final int STYLE_T_ALT = agr.T;
    public static final int STYLE_U_ALT = agr.U;
    public static final int STYLE_V_ALT = agr.V;
    public static final int STYLE_W_ALT = agr.W;
    public static final int STYLE_X_ALT = agr.X;
    public static final int STYLE_Y_ALT = agr.Y;
    public static final int STYLE_Z_ALT = agr.Z;
    public static final int STYLE_AA = agr.aa;
    public static final int STYLE_AB = agr.ab;
    public static final int STYLE_AC = agr.ac;
    public static final int LEVEL18_DIAGONAL = agr.s;
    public static final int LEVEL18_DIAGONAL_ALT = agr.I;
    public static final int LEVEL18_ANTI_DIAGONAL = agr.r;
    public static final int LEVEL18_TOP_RIGHT_ALT = agr.H;
    public static final int LEVEL18_BOTTOM_LEFT_ALT = agr.H;
    public static final int LEVEL18_CENTER = agr.bJ;
    public static final int LEVEL19_PIECE_1 = agr.aS;
    public static final int LEVEL19_PIECE_2 = agr.aR;
    public static final int LEVEL19_PIECE_3 = agr.aQ;
    public static final int LEVEL19_PIECE_4 = agr.aS;
    public static final int LEVEL19_PIECE_5 = agr.aR;
    public static final int LEVEL19_PIECE_6 = agr.bP;
    public static final int LEVEL19_PIECE_7 = agr.aZ;
    public static final int LEVEL19_PIECE_8 = agr.ac;
    public static final int LEVEL19_PIECE_9 = agr.bS;
    public static final int LEVEL20_CENTER = agr.NONE;
    public static final int LEVEL20_TOP = agr.NONE;
    public static final int LEVEL20_RIGHT = agr.NONE;
    public static final int LEVEL20_BOTTOM = agr.NONE;
    public static final int LEVEL20_LEFT = agr.NONE;
    public static final int PINWHEEL_TOP_LEFT = agr.ad;
    public static final int PINWHEEL_TOP_RIGHT = agr.ae;
    public static final int PINWHEEL_BOTTOM_RIGHT = agr.af;
    public static final int PINWHEEL_BOTTOM_LEFT = agr.ag;
    public static final int BOTTOM_HALF = agr.ah;
    public static final int TOP_PANEL = agr.w;
    public static final int LEFT_HALF = agr.C;
    public static final int RIGHT_HALF = agr.B;
    public static final int SPIRAL_TOP_LEFT = agr.ai;
    public static final int SPIRAL_TOP_RIGHT = agr.aj;
    public static final int SPIRAL_BOTTOM_RIGHT = agr.ak;
    public static final int SPIRAL_BOTTOM_LEFT = agr.al;
    public static final int DIAGONAL_TOP_LEFT = agr.am;
    public static final int DIAGONAL_BOTTOM_RIGHT = agr.an;
    public static final int RIGHT_COLUMN = agr.ap;
    public static final int BOTTOM_PANEL = agr.ah;
    public static final int LEFT_COLUMN = agr.ao;
    public static final int SIDE_CELL = agr.NONE;
    public static final int LARGE_COLUMN = agr.NONE;
    public static final int LEFT_PANEL = agr.ar;
    public static final int RIGHT_PANEL = agr.as;
    public static final int SET_TWO_22_FIRST = agr.bd;
    public static final int SET_TWO_22_SECOND = agr.be;
    public static final int SET_TWO_22_THIRD = agr.bf;
    public static final int SET_TWO_22_FOURTH = agr.bg;
    public static final int CENTER_DOT = agr.bB;
    public static final int CENTER_STROKE = agr.bC;
    public static final int SET_TWO_23_DOT = agr.bh;
    public static final int SET_TWO_23_STROKE = agr.bi;
    public static final int SET_TWO_23_SPOKE = agr.bj;
    public static final int SET_TWO_24_STROKE = agr.r;
    public static final int SET_TWO_24_DOT = agr.bj;
    public static final int SET_TWO_24_CENTER = agr.bp;
    public static final int SET_TWO_25_FIRST = agr.U;
    public static final int SET_TWO_25_SECOND = agr.v;
    public static final int SET_TWO_25_DOT = agr.n;
    public static final int SET_TWO_25_THIRD = agr.n;
    public static final int SET_TWO_25_FOURTH = agr.o;
    public static final int SET_TWO_25_CENTER = agr.m;
    public static final int SET_TWO_26_DOT = agr.P;
    public static final int SET_TWO_26_STROKE = agr.P;
    public static final int SET_TWO_26_FIRST = agr.bB;
    public static final int SET_TWO_26_SECOND = agr.bC;
    public static final int SET_ONE_22 = agr.NONE;

    private ShapeStyle() {
    }
}
