/*
 * Plain data holders for a cabinet reply: Res and Msg at the top, a Data object with cabinet-level
 * values, and inside it one list of per-unit entries and one of per-battery entries. No field
 * carries a naming annotation, so Gson matches JSON keys to the exact field names, case included,
 * and a renamed field silently stays at its default. Every accessor only stores or returns a value
 * with no checks, and the list getters hand back the stored list itself.
 */
package cp.example.com.batgroupcontrol.Data;

import java.util.List;

/**
 * Gson builds it through the implicit no-argument constructor, so keys missing from the JSON leave
 * Res at 0 and Msg and Data null.
 */
public class CabinetResponse {

    private int Res;
    private String Msg;
    /**
     * Null when the reply has no Data key or sends JSON null, so callers must check before reading
     * its members.
     */
    private DataBean Data;

    /**
     * Returns 0 both when the reply sends 0 and when Res is missing; the value alone cannot tell
     * these apart.
     */
    public int getRes() {
        return Res;
    }

    public void setRes(int Res) {
        this.Res = Res;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested so Gson can create it without an outer CabinetResponse instance, which it
     * cannot supply for a plain inner class.
     */
    public static class DataBean {

        /**
         * Integer fields such as SiteId reject a fractional JSON number: Gson throws
         * JsonSyntaxException, so a value like 3.5 fails the whole parse instead of being
         * truncated.
         */
        private int SiteId;
        private int MaxChargingUnitCnt;
        private String SiteName;
        private boolean IsOpened;
        /**
         * SeqNo, UnitCnt, BookableCnt and BatCnt are stored as received; nothing here checks them
         * against the sizes of Units or Batterys.
         */
        private int SeqNo;
        private String CabinetId;
        private int UnitCnt;
        /**
         * Double fields accept integer and fractional JSON numbers alike, so 2 and 2.5 both parse.
         */
        private double CurCurrent;
        private int BookableCnt;
        private int BatCnt;
        private boolean IsFired;
        private boolean IsOffLine;
        private boolean IsActived;
        private boolean CheckFirePower;
        private boolean IsSinglePhase;
        /**
         * Null when the key is absent; when present Gson fills a new list, and an empty JSON array
         * gives an empty list, not null.
         */
        private List<UnitsBean> Units;
        private List<BatterysBean> Batterys;

        public int getSiteId() {
            return SiteId;
        }

        public void setSiteId(int SiteId) {
            this.SiteId = SiteId;
        }

        public int getMaxChargingUnitCnt() {
            return MaxChargingUnitCnt;
        }

        public void setMaxChargingUnitCnt(int MaxChargingUnitCnt) {
            this.MaxChargingUnitCnt = MaxChargingUnitCnt;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        /**
         * Gson reads and writes fields directly, so the doubled "isIs" getter names have no effect
         * on parsing.
         */
        public boolean isIsOpened() {
            return IsOpened;
        }

        public void setIsOpened(boolean IsOpened) {
            this.IsOpened = IsOpened;
        }

        public int getSeqNo() {
            return SeqNo;
        }

        public void setSeqNo(int SeqNo) {
            this.SeqNo = SeqNo;
        }

        public String getCabinetId() {
            return CabinetId;
        }

        public void setCabinetId(String CabinetId) {
            this.CabinetId = CabinetId;
        }

        public int getUnitCnt() {
            return UnitCnt;
        }

        public void setUnitCnt(int UnitCnt) {
            this.UnitCnt = UnitCnt;
        }

        public double getCurCurrent() {
            return CurCurrent;
        }

        public void setCurCurrent(double CurCurrent) {
            this.CurCurrent = CurCurrent;
        }

        public int getBookableCnt() {
            return BookableCnt;
        }

        public void setBookableCnt(int BookableCnt) {
            this.BookableCnt = BookableCnt;
        }

        public int getBatCnt() {
            return BatCnt;
        }

        public void setBatCnt(int BatCnt) {
            this.BatCnt = BatCnt;
        }

        public boolean isIsFired() {
            return IsFired;
        }

        public void setIsFired(boolean IsFired) {
            this.IsFired = IsFired;
        }

        public boolean isIsOffLine() {
            return IsOffLine;
        }

        public void setIsOffLine(boolean IsOffLine) {
            this.IsOffLine = IsOffLine;
        }

        public boolean isIsActived() {
            return IsActived;
        }

        public void setIsActived(boolean IsActived) {
            this.IsActived = IsActived;
        }

        public boolean isCheckFirePower() {
            return CheckFirePower;
        }

        public void setCheckFirePower(boolean CheckFirePower) {
            this.CheckFirePower = CheckFirePower;
        }

        public boolean isIsSinglePhase() {
            return IsSinglePhase;
        }

        public void setIsSinglePhase(boolean IsSinglePhase) {
            this.IsSinglePhase = IsSinglePhase;
        }

        /**
         * Returns the stored list, so adding or removing entries through it changes this object.
         */
        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }

        /**
         * Like getUnits, the stored list itself, or null when the reply had no Batterys key.
         */
        public List<BatterysBean> getBatterys() {
            return Batterys;
        }

        public void setBatterys(List<BatterysBean> Batterys) {
            this.Batterys = Batterys;
        }

        /**
         * One entry of the Units list; it carries its own CabinetId, and no code here ties it to
         * the parent's CabinetId or UnitCnt.
         */
        public static class UnitsBean {

            private boolean CanRent;
            private boolean CanRevert;
            private double ChargeCurrent;
            private String CabinetId;
            private int UnitNo;
            /**
             * An int, unlike the battery's double Temperature, so a fractional value here makes
             * the parse fail.
             */
            private int UnitTemperature;
            private boolean CommBoardStatus;
            private boolean ChargerStatus;
            private boolean DoorClosed;
            private boolean BatteryInserted;
            /**
             * Kept apart from BatteryInserted; nothing in this class keeps the two consistent.
             */
            private int BatInsStatus;
            private boolean BatCommStatus;
            private boolean IsCharging;
            private boolean LockStatus;

            public boolean isCanRent() {
                return CanRent;
            }

            public void setCanRent(boolean CanRent) {
                this.CanRent = CanRent;
            }

            public boolean isCanRevert() {
                return CanRevert;
            }

            public void setCanRevert(boolean CanRevert) {
                this.CanRevert = CanRevert;
            }

            public double getChargeCurrent() {
                return ChargeCurrent;
            }

            public void setChargeCurrent(double ChargeCurrent) {
                this.ChargeCurrent = ChargeCurrent;
            }

            public String getCabinetId() {
                return CabinetId;
            }

            public void setCabinetId(String CabinetId) {
                this.CabinetId = CabinetId;
            }

            /**
             * Copied as sent; no code in this class checks it for range or for uniqueness within
             * the list.
             */
            public int getUnitNo() {
                return UnitNo;
            }

            public void setUnitNo(int UnitNo) {
                this.UnitNo = UnitNo;
            }

            public int getUnitTemperature() {
                return UnitTemperature;
            }

            public void setUnitTemperature(int UnitTemperature) {
                this.UnitTemperature = UnitTemperature;
            }

            public boolean isCommBoardStatus() {
                return CommBoardStatus;
            }

            public void setCommBoardStatus(boolean CommBoardStatus) {
                this.CommBoardStatus = CommBoardStatus;
            }

            public boolean isChargerStatus() {
                return ChargerStatus;
            }

            public void setChargerStatus(boolean ChargerStatus) {
                this.ChargerStatus = ChargerStatus;
            }

            public boolean isDoorClosed() {
                return DoorClosed;
            }

            public void setDoorClosed(boolean DoorClosed) {
                this.DoorClosed = DoorClosed;
            }

            public boolean isBatteryInserted() {
                return BatteryInserted;
            }

            public void setBatteryInserted(boolean BatteryInserted) {
                this.BatteryInserted = BatteryInserted;
            }

            public int getBatInsStatus() {
                return BatInsStatus;
            }

            public void setBatInsStatus(int BatInsStatus) {
                this.BatInsStatus = BatInsStatus;
            }

            public boolean isBatCommStatus() {
                return BatCommStatus;
            }

            public void setBatCommStatus(boolean BatCommStatus) {
                this.BatCommStatus = BatCommStatus;
            }

            public boolean isIsCharging() {
                return IsCharging;
            }

            public void setIsCharging(boolean IsCharging) {
                this.IsCharging = IsCharging;
            }

            public boolean isLockStatus() {
                return LockStatus;
            }

            public void setLockStatus(boolean LockStatus) {
                this.LockStatus = LockStatus;
            }
        }

        /**
         * One entry of the Batterys list; each carries its own SiteId, SiteName, CabinetId and
         * UnitNo, and nothing here checks them against the parent DataBean or the Units list.
         */
        public static class BatterysBean {

            private int SiteId;
            private String SiteName;
            private String CabinetId;
            private int UnitNo;
            private int UnitId;
            /**
             * Numeric codes such as MaterialType and RentStatus are stored as received; this class
             * defines no allowed values.
             */
            private int MaterialType;
            private String BatteryId;
            private double Temperature;
            private int CycleCnt;
            /**
             * Booleans absent from the JSON stay false, so a missing IsOffLine or IsFault reads
             * the same as an explicit false.
             */
            private boolean IsOffLine;
            private boolean IsFault;
            private int RelativeCapacityPer;
            private double CurCurrent;
            private int RatedVoltage;
            /**
             * Version numbers are ints, so a dotted string such as "1.2" for SoftwareVer or
             * HardwareVer would fail the parse.
             */
            private int SoftwareVer;
            private int HardwareVer;
            private boolean IsMonitored;
            private int RentStatus;
            /**
             * VoltageType (int) and BatVoltageType (String) are separate keys, filled
             * independently.
             */
            private int VoltageType;
            private String BatVoltageType;
            /**
             * Declared last, but field order does not affect how Gson matches keys when parsing.
             */
            private double Voltage;

            public double getVoltage() {
                return Voltage;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment targets
             * the field without needing this.
             */
            public void setVoltage(double voltage) {
                Voltage = voltage;
            }

            public int getSiteId() {
                return SiteId;
            }

            public void setSiteId(int SiteId) {
                this.SiteId = SiteId;
            }

            public String getSiteName() {
                return SiteName;
            }

            public void setSiteName(String SiteName) {
                this.SiteName = SiteName;
            }

            public String getCabinetId() {
                return CabinetId;
            }

            public void setCabinetId(String CabinetId) {
                this.CabinetId = CabinetId;
            }

            /**
             * UnitNo and UnitId are separate fields; no code here derives one from the other.
             */
            public int getUnitNo() {
                return UnitNo;
            }

            public void setUnitNo(int UnitNo) {
                this.UnitNo = UnitNo;
            }

            public int getUnitId() {
                return UnitId;
            }

            public void setUnitId(int UnitId) {
                this.UnitId = UnitId;
            }

            public int getMaterialType() {
                return MaterialType;
            }

            public void setMaterialType(int MaterialType) {
                this.MaterialType = MaterialType;
            }

            public String getBatteryId() {
                return BatteryId;
            }

            public void setBatteryId(String BatteryId) {
                this.BatteryId = BatteryId;
            }

            public double getTemperature() {
                return Temperature;
            }

            public void setTemperature(double Temperature) {
                this.Temperature = Temperature;
            }

            public int getCycleCnt() {
                return CycleCnt;
            }

            public void setCycleCnt(int CycleCnt) {
                this.CycleCnt = CycleCnt;
            }

            public boolean isIsOffLine() {
                return IsOffLine;
            }

            public void setIsOffLine(boolean IsOffLine) {
                this.IsOffLine = IsOffLine;
            }

            public boolean isIsFault() {
                return IsFault;
            }

            public void setIsFault(boolean IsFault) {
                this.IsFault = IsFault;
            }

            public int getRelativeCapacityPer() {
                return RelativeCapacityPer;
            }

            public void setRelativeCapacityPer(int RelativeCapacityPer) {
                this.RelativeCapacityPer = RelativeCapacityPer;
            }

            public double getCurCurrent() {
                return CurCurrent;
            }

            public void setCurCurrent(double CurCurrent) {
                this.CurCurrent = CurCurrent;
            }

            public int getRatedVoltage() {
                return RatedVoltage;
            }

            public void setRatedVoltage(int RatedVoltage) {
                this.RatedVoltage = RatedVoltage;
            }

            public int getSoftwareVer() {
                return SoftwareVer;
            }

            public void setSoftwareVer(int SoftwareVer) {
                this.SoftwareVer = SoftwareVer;
            }

            public int getHardwareVer() {
                return HardwareVer;
            }

            public void setHardwareVer(int HardwareVer) {
                this.HardwareVer = HardwareVer;
            }

            public boolean isIsMonitored() {
                return IsMonitored;
            }

            public void setIsMonitored(boolean IsMonitored) {
                this.IsMonitored = IsMonitored;
            }

            public int getRentStatus() {
                return RentStatus;
            }

            public void setRentStatus(int RentStatus) {
                this.RentStatus = RentStatus;
            }

            public int getVoltageType() {
                return VoltageType;
            }

            public void setVoltageType(int VoltageType) {
                this.VoltageType = VoltageType;
            }

            public String getBatVoltageType() {
                return BatVoltageType;
            }

            public void setBatVoltageType(String BatVoltageType) {
                this.BatVoltageType = BatVoltageType;
            }
        }
    }
}
