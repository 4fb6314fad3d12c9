package unnamed;

/**
 * Shape keys of the template families (ShapeParams.color), in ShapeKind's space. The lettered
 * styles of PatternTemplatesA/B are the keys of the same letter (STYLE_x = x, STYLE_X_ALT = X),
 * which the pieces confirm (STYLE_F/G and STYLE_H/I interlock); LevelShapeFactory's twenty names
 * are the last twenty keys in the order the levels use them (LEVEL19_PIECE_5 is the octagon).
 * The keys of the other names are not known: they are ShapeKind.NONE, a plain cell.
 */
public final class ShapeStyle {
    /** The round-rect frame: the only key with both a bound and a corner path. */
    public static final int defaultStyle = ShapeKind.b;
    public static final int STYLE_F = ShapeKind.f;
    public static final int STYLE_G = ShapeKind.g;
    public static final int STYLE_B = ShapeKind.b;
    public static final int STYLE_C = ShapeKind.c;
    public static final int STYLE_D = ShapeKind.d;
    public static final int STYLE_H = ShapeKind.h;
    public static final int STYLE_I = ShapeKind.i;
    public static final int STYLE_J = ShapeKind.j;
    public static final int STYLE_K = ShapeKind.k;
    public static final int STYLE_L = ShapeKind.l;
    public static final int STYLE_M = ShapeKind.m;
    public static final int STYLE_N = ShapeKind.n;
    public static final int STYLE_O = ShapeKind.o;
    public static final int STYLE_P = ShapeKind.p;
    public static final int STYLE_Q = ShapeKind.q;
    public static final int STYLE_E = ShapeKind.e;
    public static final int STYLE_H_ALT = ShapeKind.H;
    public static final int STYLE_R = ShapeKind.r;
    public static final int STYLE_I_ALT = ShapeKind.I;
    public static final int STYLE_S = ShapeKind.s;
    public static final int STYLE_T = ShapeKind.t;
    public static final int STYLE_U = ShapeKind.u;
    public static final int STYLE_V = ShapeKind.v;
    public static final int STYLE_X = ShapeKind.x;
    public static final int STYLE_Y = ShapeKind.y;
    public static final int STYLE_W = ShapeKind.w;
    public static final int STYLE_Z = ShapeKind.z;
    public static final int STYLE_A_ALT = ShapeKind.A;
    public static final int STYLE_B_ALT = ShapeKind.B;
    public static final int STYLE_D_ALT = ShapeKind.D;
    public static final int STYLE_E_ALT = ShapeKind.E;
    public static final int STYLE_C_ALT = ShapeKind.C;
    public static final int STYLE_F_ALT = ShapeKind.F;
    public static final int STYLE_G_ALT = ShapeKind.G;
    public static final int STYLE_J_ALT = ShapeKind.J;
    public static final int STYLE_K_ALT = ShapeKind.K;
    public static final int STYLE_L_ALT = ShapeKind.L;
    public static final int STYLE_M_ALT = ShapeKind.M;
    public static final int STYLE_N_ALT = ShapeKind.N;
    public static final int STYLE_P_ALT = ShapeKind.P;
    public static final int STYLE_O_ALT = ShapeKind.O;
    public static final int STYLE_Q_ALT = ShapeKind.Q;
    public static final int STYLE_S_ALT = ShapeKind.S;
    public static final int STYLE_R_ALT = ShapeKind.R;
    public static final int STYLE_T_ALT = ShapeKind.T;
    public static final int STYLE_U_ALT = ShapeKind.U;
    public static final int STYLE_V_ALT = ShapeKind.V;
    public static final int STYLE_W_ALT = ShapeKind.W;
    public static final int STYLE_X_ALT = ShapeKind.X;
    public static final int STYLE_Y_ALT = ShapeKind.Y;
    public static final int STYLE_Z_ALT = ShapeKind.Z;
    public static final int STYLE_AA = ShapeKind.aa;
    public static final int STYLE_AB = ShapeKind.ab;
    public static final int STYLE_AC = ShapeKind.ac;
    public static final int LEVEL18_DIAGONAL = ShapeKind.bJ;
    public static final int LEVEL18_DIAGONAL_ALT = ShapeKind.bK;
    public static final int LEVEL18_ANTI_DIAGONAL = ShapeKind.bL;
    public static final int LEVEL18_TOP_RIGHT_ALT = ShapeKind.bM;
    public static final int LEVEL18_BOTTOM_LEFT_ALT = ShapeKind.bN;
    public static final int LEVEL18_CENTER = ShapeKind.bO;
    public static final int LEVEL19_PIECE_1 = ShapeKind.bP;
    public static final int LEVEL19_PIECE_2 = ShapeKind.bQ;
    public static final int LEVEL19_PIECE_3 = ShapeKind.bR;
    public static final int LEVEL19_PIECE_4 = ShapeKind.bS;
    public static final int LEVEL19_PIECE_5 = ShapeKind.bT;
    public static final int LEVEL19_PIECE_6 = ShapeKind.bU;
    public static final int LEVEL19_PIECE_7 = ShapeKind.bV;
    public static final int LEVEL19_PIECE_8 = ShapeKind.bW;
    public static final int LEVEL19_PIECE_9 = ShapeKind.bX;
    public static final int LEVEL20_CENTER = ShapeKind.bY;
    public static final int LEVEL20_TOP = ShapeKind.bZ;
    public static final int LEVEL20_RIGHT = ShapeKind.ca;
    public static final int LEVEL20_BOTTOM = ShapeKind.cb;
    public static final int LEVEL20_LEFT = ShapeKind.cc;
    public static final int PINWHEEL_TOP_LEFT = ShapeKind.NONE;
    public static final int PINWHEEL_TOP_RIGHT = ShapeKind.NONE;
    public static final int PINWHEEL_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int PINWHEEL_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int BOTTOM_HALF = ShapeKind.NONE;
    public static final int TOP_PANEL = ShapeKind.NONE;
    public static final int LEFT_HALF = ShapeKind.NONE;
    public static final int RIGHT_HALF = ShapeKind.NONE;
    public static final int SPIRAL_TOP_LEFT = ShapeKind.NONE;
    public static final int SPIRAL_TOP_RIGHT = ShapeKind.NONE;
    public static final int SPIRAL_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int SPIRAL_BOTTOM_LEFT = ShapeKind.NONE;
    public static final int DIAGONAL_TOP_LEFT = ShapeKind.NONE;
    public static final int DIAGONAL_BOTTOM_RIGHT = ShapeKind.NONE;
    public static final int RIGHT_COLUMN = ShapeKind.NONE;
    public static final int BOTTOM_PANEL = ShapeKind.NONE;
    public static final int LEFT_COLUMN = ShapeKind.NONE;
    public static final int SIDE_CELL = ShapeKind.NONE;
    public static final int LARGE_COLUMN = ShapeKind.NONE;
    public static final int LEFT_PANEL = ShapeKind.NONE;
    public static final int RIGHT_PANEL = ShapeKind.NONE;
    public static final int SET_TWO_22_FIRST = ShapeKind.NONE;
    public static final int SET_TWO_22_SECOND = ShapeKind.NONE;
    public static final int SET_TWO_22_THIRD = ShapeKind.NONE;
    public static final int SET_TWO_22_FOURTH = ShapeKind.NONE;
    public static final int CENTER_DOT = ShapeKind.NONE;
    public static final int CENTER_STROKE = ShapeKind.NONE;
    public static final int SET_TWO_23_DOT = ShapeKind.NONE;
    public static final int SET_TWO_23_STROKE = ShapeKind.NONE;
    public static final int SET_TWO_23_SPOKE = ShapeKind.NONE;
    public static final int SET_TWO_24_STROKE = ShapeKind.NONE;
    public static final int SET_TWO_24_DOT = ShapeKind.NONE;
    public static final int SET_TWO_24_CENTER = ShapeKind.NONE;
    public static final int SET_TWO_25_FIRST = ShapeKind.NONE;
    public static final int SET_TWO_25_SECOND = ShapeKind.NONE;
    public static final int SET_TWO_25_DOT = ShapeKind.NONE;
    public static final int SET_TWO_25_THIRD = ShapeKind.NONE;
    public static final int SET_TWO_25_FOURTH = ShapeKind.NONE;
    public static final int SET_TWO_25_CENTER = ShapeKind.NONE;
    public static final int SET_TWO_26_DOT = ShapeKind.NONE;
    public static final int SET_TWO_26_STROKE = ShapeKind.NONE;
    public static final int SET_TWO_26_FIRST = ShapeKind.NONE;
    public static final int SET_TWO_26_SECOND = ShapeKind.NONE;
    public static final int SET_ONE_22 = ShapeKind.NONE;

    private ShapeStyle() {
    }
}
