package unnamed;

/**
 * Shape keys of the template families (ShapeParams.color), in agr's space. Each applyShape case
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
 * follow agr's order (bK to bS, bT to bX, bk to bn), but where a piece's key already had that
 * outline and draws no band (LEVEL19_PIECE_4 and 5, SET_TWO_25_FOURTH and CENTER).
 * SET_ONE_22 is the hexagon: its seven cells are a honeycomb. SIDE_CELL and LARGE_COLUMN could
 * not be matched (no band fits QuadShapeLayout 41): plain cells. SET_TWO_26_DOT is a plain cell
 * too: no BorderStyle draws that set's lines, and as its only enabled piece it so clears the band
 * a previous pattern left (the triangles still cut the half to the same parallelogram).
 */
public final class ShapeStyle {
    /** No case in applyShape: the cell view rounds its own corners and no ring is drawn. */
    public static final int defaultStyle = agr.NONE;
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
    public static final int LEVEL19_PIECE_1 = agr.bK;
    public static final int LEVEL19_PIECE_2 = agr.bL;
    public static final int LEVEL19_PIECE_3 = agr.bM;
    public static final int LEVEL19_PIECE_4 = agr.aS;
    public static final int LEVEL19_PIECE_5 = agr.aR;
    public static final int LEVEL19_PIECE_6 = agr.bP;
    public static final int LEVEL19_PIECE_7 = agr.bQ;
    public static final int LEVEL19_PIECE_8 = agr.bR;
    public static final int LEVEL19_PIECE_9 = agr.bS;
    public static final int LEVEL20_CENTER = agr.bT;
    public static final int LEVEL20_TOP = agr.bU;
    public static final int LEVEL20_RIGHT = agr.bV;
    public static final int LEVEL20_BOTTOM = agr.bW;
    public static final int LEVEL20_LEFT = agr.bX;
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
    public static final int SET_TWO_24_CENTER = agr.bj;
    public static final int SET_TWO_25_FIRST = agr.w;
    public static final int SET_TWO_25_SECOND = agr.v;
    public static final int SET_TWO_25_DOT = agr.bk;
    public static final int SET_TWO_25_THIRD = agr.bl;
    public static final int SET_TWO_25_FOURTH = agr.o;
    public static final int SET_TWO_25_CENTER = agr.m;
    public static final int SET_TWO_26_DOT = agr.NONE;
    public static final int SET_TWO_26_STROKE = agr.P;
    public static final int SET_TWO_26_FIRST = agr.bB;
    public static final int SET_TWO_26_SECOND = agr.bC;
    public static final int SET_ONE_22 = agr.e;

    private ShapeStyle() {
    }
}
