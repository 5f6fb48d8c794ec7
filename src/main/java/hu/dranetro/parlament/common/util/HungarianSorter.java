package hu.dranetro.parlament.common.util;

/**
 * RuleBasedCollator rules of the Hungarian alphabet: the digraphs and trigraph (cs, dz, dzs, gy,
 * ly, ny, sz, ty, zs) are letters of their own, and the accented vowels follow their base vowel.
 */
public class HungarianSorter {

    public static final String hungarianRules = "< '\u0020' < '-' < '.'"
            + " < a,A < á,Á < b,B < c,C < cs,Cs,CS < d,D < dz,Dz,DZ < dzs,Dzs,DZS < e,E < é,É"
            + " < f,F < g,G < gy,Gy,GY < h,H < i,I < í,Í < j,J < k,K < l,L < ly,Ly,LY < m,M"
            + " < n,N < ny,Ny,NY < o,O < ó,Ó < ö,Ö < ő,Ő < p,P < q,Q < r,R < s,S < sz,Sz,SZ"
            + " < t,T < ty,Ty,TY < u,U < ú,Ú < ü,Ü < ű,Ű < v,V < w,W < x,X < y,Y < z,Z < zs,Zs,ZS";
}
