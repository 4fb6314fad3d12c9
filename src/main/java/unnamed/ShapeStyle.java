package unnamed;

/**
 * Shape keys of the template families (ShapeParams.color), in ShapeKind's space. Each applyShape case
 * also picks the BorderStyle whose band BorderView draws, so a key is matched by its piece and by
 * that band: with these keys the cells cover the canvas and the band runs only along their shared
 * edges. The lettered styles of PatternTemplatesA/B are the keys of the same letter (STYLE_x = x,
 * STYLE_X_ALT = X): the pieces confirm it (STYLE_F/G and STYLE_H/I interlock). defaultStyle has no
 * case: a plain cell draws no ring, so an inset frame (b, c, d over plain cells) keeps the only
 * ring and the band between plain cells is their gap. The enabled piece that draws a set's band:
 * LEVEL18_CENTER (PATH_900, a centre square and corner lines; DIAGONAL splits the top-left and
 * bottom-right quarters along the main diagonal, ANTI_DIAGONAL the others), LEVEL19_PIECE_1
 * (PATH_901, the funnel the middle pieces narrow along), LEVEL20_CENTER (PATH_910, the octagon and
 * its spokes), SET_TWO_24_CENTER (PATH_606) and SET_TWO_25_DOT (PATH_607). Their sets' pieces
 * follow ShapeKind's order (bK to bS, bT to bX, bk to bn), but where a piece's key already had that
 * outline and draws no band (LEVEL19_PIECE_4 and 5, SET_TWO_25_FOURTH and CENTER).
 * SET_ONE_22 is the hexagon: its seven cells are a honeycomb. SIDE_CELL and LARGE_COLUMN could
 * not be matched (no band fits QuadShapeLayout 41): plain cells. SET_TWO_26_DOT is a plain cell
 * too: no BorderStyle draws that set's lines, and as its only enabled piece it so clears the band
 * a previous pattern left (the triangles still cut the half to the same parallelogram).
 */
public final class ShapeStyle {
    /** No case in applyShape: the cell view rounds its own corners and no ring is drawn. */
    public static final int defaultStyle = ShapeKind.NONE;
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
    public static final int LEVEL18_DIAGONAL = ShapeKind.s;
    public static final int LEVEL18_DIAGONAL_ALT = ShapeKind.I;
    public static final int LEVEL18_ANTI_DIAGONAL = ShapeKind.r;
    public static final int LEVEL18_TOP_RIGHT_ALT = ShapeKind.H;
    public static final int LEVEL18_BOTTOM_LEFT_ALT = ShapeKind.H;
    public static final int LEVEL18_CENTER = ShapeKind.bJ;
    public static final int LEVEL19_PIECE_1 = ShapeKind.bK;
    public static final int LEVEL19_PIECE_2 = ShapeKind.bL;
    public static final int LEVEL19_PIECE_3 = ShapeKind.bM;
    public static final int LEVEL19_PIECE_4 = ShapeKind.aS;
    public static final int LEVEL19_PIECE_5 = ShapeKind.aR;
    public static final int LEVEL19_PIECE_6 = ShapeKind.bP;
    public static final int LEVEL19_PIECE_7 = ShapeKind.bQ;
    public static final int LEVEL19_PIECE_8 = ShapeKind.bR;
    public static final int LEVEL19_PIECE_9 = ShapeKind.bS;
    public static final int LEVEL20_CENTER = ShapeKind.bT;
    public static final int LEVEL20_TOP = ShapeKind.bU;
    public static final int LEVEL20_RIGHT = ShapeKind.bV;
    public static final int LEVEL20_BOTTOM = ShapeKind.bW;
    public static final int LEVEL20_LEFT = ShapeKind.bX;
    public static final int PINWHEEL_TOP_LEFT = ShapeKind.ad;
    public static final int PINWHEEL_TOP_RIGHT = ShapeKind.ae;
    public static final int PINWHEEL_BOTTOM_RIGHT = ShapeKind.af;
    public static final int PINWHEEL_BOTTOM_LEFT = ShapeKind.ag;
    public static final int BOTTOM_HALF = ShapeKind.ah;
    public static final int TOP_PANEL = ShapeKind.w;
    public static final int LEFT_HALF = ShapeKind.C;
    public static final int RIGHT_HALF = ShapeKind.B;
    public static final int SPIRAL_TOP_LEFT = ShapeKind.ai;
    public static final int SPIRAL_TOP_RIGHT = ShapeKind.aj;
    public static final int SPIRAL_BOTTOM_RIGHT = ShapeKind.ak;
    public static final int SPIRAL_BOTTOM_LEFT = ShapeKind.al;
    public static final int DIAGONAL_TOP_LEFT = ShapeKind.am;
    public static final int DIAGONAL_BOTTOM_RIGHT = ShapeKind.an;
    public static final int RIGHT_COLUMN = ShapeKind.ap;
    public static final int BOTTOM_PANEL = ShapeKind.ah;
    public static final int LEFT_COLUMN = ShapeKind.ao;
    public static final int SIDE_CELL = ShapeKind.NONE;
    public static final int LARGE_COLUMN = ShapeKind.NONE;
    public static final int LEFT_PANEL = ShapeKind.ar;
    public static final int RIGHT_PANEL = ShapeKind.as;
    public static final int SET_TWO_22_FIRST = ShapeKind.bd;
    public static final int SET_TWO_22_SECOND = ShapeKind.be;
    public static final int SET_TWO_22_THIRD = ShapeKind.bf;
    public static final int SET_TWO_22_FOURTH = ShapeKind.bg;
    public static final int CENTER_DOT = ShapeKind.bB;
    public static final int CENTER_STROKE = ShapeKind.bC;
    public static final int SET_TWO_23_DOT = ShapeKind.bh;
    public static final int SET_TWO_23_STROKE = ShapeKind.bi;
    public static final int SET_TWO_23_SPOKE = ShapeKind.bj;
    public static final int SET_TWO_24_STROKE = ShapeKind.r;
    public static final int SET_TWO_24_DOT = ShapeKind.bj;
    public static final int SET_TWO_24_CENTER = ShapeKind.bj;
    public static final int SET_TWO_25_FIRST = ShapeKind.w;
    public static final int SET_TWO_25_SECOND = ShapeKind.v;
    public static final int SET_TWO_25_DOT = ShapeKind.bk;
    public static final int SET_TWO_25_THIRD = ShapeKind.bl;
    public static final int SET_TWO_25_FOURTH = ShapeKind.o;
    public static final int SET_TWO_25_CENTER = ShapeKind.m;
    public static final int SET_TWO_26_DOT = ShapeKind.NONE;
    public static final int SET_TWO_26_STROKE = ShapeKind.P;
    public static final int SET_TWO_26_FIRST = ShapeKind.bB;
    public static final int SET_TWO_26_SECOND = ShapeKind.bC;
    public static final int SET_ONE_22 = ShapeKind.e;

    private ShapeStyle() {
    }
}
